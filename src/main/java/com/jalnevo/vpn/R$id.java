package com.jalnevo.vpn;

/** id resources. */
public final class R$id {
}
