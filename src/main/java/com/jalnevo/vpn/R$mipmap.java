package com.jalnevo.vpn;

/** mipmap resources. */
public final class R$mipmap {
}
