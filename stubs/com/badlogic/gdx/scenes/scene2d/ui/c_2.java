// Stand-in for the obfuscated libGDX Table.
package com.badlogic.gdx.scenes.scene2d.ui;

public class c_2 extends Table {
}
