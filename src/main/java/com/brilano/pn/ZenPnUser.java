package com.brilano.pn;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/** The game's push user, stored by Parse. */
@ParseClassName("ZenPnUser")
public class ZenPnUser extends ParseObject {
}
