package com.afollestad.appthemeengine.a;

/** Stand-in for the theme engine's toolbar customizer (not served); no code calls its members. */
public interface e {
}
