// Stands in for the chat SDK's presence status (com.calroto.transport.thrift.identity.Status).
package com.calroto.transport.thrift.identity;

public enum Status { AUTO }
