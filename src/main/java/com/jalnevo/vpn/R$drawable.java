package com.jalnevo.vpn;

/** drawable resources. */
public final class R$drawable {
}
