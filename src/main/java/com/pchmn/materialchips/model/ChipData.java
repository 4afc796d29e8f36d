/*
 * Plain value holder for one chip: the constructor stores an icon, label and info, and the
 * ChipSource getters hand those fields back unchanged.
 */
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ChipData implements ChipSource {
	private Drawable icon;
	private String label;
	private String info;
	private Uri imageUri;
	private Object tag;

	/**
	 * Any argument may be null; nothing here checks them.
	 */
	public ChipData(Drawable icon, String label, String info) {
		this.icon = icon;
		this.label = label;
		this.info = info;
	}

	@Override
	public Object getTag() {
		return this.tag;
	}

	@Override
	public Uri getImageUri() {
		return this.imageUri;
	}

	@Override
	public Drawable getIcon() {
		return this.icon;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public String getInfo() {
		return this.info;
	}
}
