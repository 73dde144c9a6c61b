package io.vina.permissions;

public final class R {
}
