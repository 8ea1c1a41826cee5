package com.jalnevo.vpn;

/** style resources. */
public final class R$style {
}
