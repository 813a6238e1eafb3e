/*
 * Stand-in for AndEngine (GLES1), the game engine and renderer, which is not available here:
 * packs the sources, largest first, into a binary tree of free rectangles, with the given spacing between them.
 */
package org.anddev.andengine.opengl.texture.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureBuilder implements ITextureBuilder {
	private final int mSpacing;

	public BlackPawnTextureBuilder(int pSpacing) {
		mSpacing = pSpacing;
	}

	@Override
	public void pack(BuildableTexture pTexture, List<TextureRegion> pTextureRegions) throws TextureSourcePackingException {
		List<TextureRegion> sorted = new ArrayList<TextureRegion>(pTextureRegions);
		Collections.sort(sorted, new Comparator<TextureRegion>() {
			@Override
			public int compare(TextureRegion pA, TextureRegion pB) {
				return Integer.compare(Math.max(pB.getWidth(), pB.getHeight()), Math.max(pA.getWidth(), pA.getHeight()));
			}
		});
		Node root = new Node(0, 0, pTexture.getWidth() + mSpacing, pTexture.getHeight() + mSpacing);
		for (TextureRegion textureRegion : sorted) {
			Node node = root.insert(textureRegion.getWidth() + mSpacing, textureRegion.getHeight() + mSpacing);
			if (node == null) {
				throw new TextureSourcePackingException("No room for a " + textureRegion.getWidth() + "x" + textureRegion.getHeight() + " source");
			}
			textureRegion.setTexturePosition(node.mX, node.mY);
		}
	}

	private static class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mFirst;
		private Node mSecond;
		private boolean mUsed;

		Node(int pX, int pY, int pWidth, int pHeight) {
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		/**
		 * Takes a free rectangle of this size, splitting the rest of the node into the strip
		 * beside it and the strip below it.
		 */
		Node insert(int pWidth, int pHeight) {
			if (mFirst != null) {
				Node node = mFirst.insert(pWidth, pHeight);
				return node != null ? node : mSecond.insert(pWidth, pHeight);
			}
			if (mUsed || pWidth > mWidth || pHeight > mHeight) {
				return null;
			}
			if (pWidth == mWidth && pHeight == mHeight) {
				mUsed = true;
				return this;
			}
			if (mWidth - pWidth > mHeight - pHeight) {
				mFirst = new Node(mX, mY, pWidth, mHeight);
				mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			} else {
				mFirst = new Node(mX, mY, mWidth, pHeight);
				mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mFirst.insert(pWidth, pHeight);
		}
	}
}
