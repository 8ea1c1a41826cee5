package com.jalnevo.vpn;

/** dimen resources. */
public final class R$dimen {
}
