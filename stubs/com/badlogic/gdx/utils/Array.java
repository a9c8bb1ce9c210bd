// Stand-in for libGDX's Array: a growable list.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
}
