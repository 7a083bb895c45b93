/*
 * Process-wide holder of reading layout and paging state, such as font size, spacing, the current
 * chapter and its lines and pages, exposed as public fields.
 */
package cn.mivolix.xs.base;

import android.content.Context;

import java.util.ArrayList;

public class NovelHelper {
	private static NovelHelper instance;
	private Context context;
	public int pageWidth;
	// 文字大小
	public int fontSize;
	// 行距
	public float lineSpacing;
	// 段落间距
	public float paragraphSpacing;
	public int pageIndex;
	public ArrayList<String> titles;
	public String content;
	public String title;
	public ArrayList<String> lines;
	public ArrayList<String> pages;
	public int chapterIndex, lineIndex, pageCount;
	public int startOffset, endOffset;
	public boolean isReady = false, isLoading = false;

	public static interface OnHelperCallBack {
		public void onStart();

		public void onEnd();
	}

	private boolean isVertical, isPaged;
	private int currentIndex;
	private OnHelperCallBack callBack;
	private String bookPath;
	/**
	 * Only stores the four values; nothing is recomputed here.
	 */
	public void setLayout(int pageIndex, int fontSize,
			float lineSpacing, float paragraphSpacing) {
		this.pageIndex = pageIndex;
		this.fontSize = fontSize;
		this.lineSpacing = lineSpacing;
		this.paragraphSpacing = paragraphSpacing;
	}

	private NovelHelper(Context context) {
		this.context = context;
	}

	/**
	 * Created on the first call; later calls return the same object and ignore their context
	 * argument, so the first context is the one kept.
	 */
	public static NovelHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NovelHelper(context);
		}
		return instance;
	}

}
