package io.vina.inputvalidation;

public final class R {}
