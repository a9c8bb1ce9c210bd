// Stand-in for libGDX scene2d Image: keeps its drawable and starts at the region's size; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
	private Drawable drawable;

	public Image(TextureRegion region) {
		setDrawable(new TextureRegionDrawable(region));
		setSize(drawable.getMinWidth(), drawable.getMinHeight());
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public Drawable getDrawable() {
		return drawable;
	}
}
