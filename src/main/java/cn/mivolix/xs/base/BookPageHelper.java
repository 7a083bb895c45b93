/*
 * Lays out chapter text into pages of screen-width lines and tracks which chapter and page the
 * reader is on. A single shared instance holds the text and title paints. updateLayout sets the
 * content area, and computeLines turns it into linesPerPage, so updateLayout must run before
 * paginate. paginate splits a chapter into a Vector of pages of lines, and setPages installs that
 * result with the current chapter and 1-based page indexes that the navigation checks compare
 * against.
 */
package cn.mivolix.xs.base;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.ChapterContent;
import cn.mivolix.xs.helper.DensityHelper;

import java.util.Vector;

public class BookPageHelper {

    public int pageWidth;
	public int pageHeight;
    public float density;
    public float scaledDensity;
	/**
	 * Screen metrics captured once in the constructor; every updateLayout call rereads widthPixels
	 * and heightPixels from them.
	 */
	DisplayMetrics dm;

    /**
     * Font size and line spacing are kept in the units passed to DensityHelper.dip2px, and the
     * pixel values are derived from them.
     */
    private int fontSize = 18;
    private int lineSpacing = 12;
    /**
     * Overwritten by computeLines; the starting 32 lasts only until the first font, spacing or
     * layout change.
     */
    private int lineHeight = 32;
    private int horizontalPadding = 18;
    private int verticalPadding = 18;
    /**
     * Stays 0 until computeLines runs, and comes out negative while contentHeight is still 0.
     */
    private int linesPerPage;
    private int contentWidth;
    private int contentHeight;
    private int chapterIndex;
    private int pageIndex;
    private int pageCount;
    private int chapterCount;
    /**
     * Each inner Vector is one page, and each String in it is one laid-out line.
     */
    private Vector<Vector<String>> pages = new Vector<Vector<String>>();

    /**
     * Lowest chapter number of the book, compared by isFirstPageOfBook; setFirstChapter keeps it
     * at 1 or more.
     */
    private int firstChapter=1;


    /**
     * Created lazily by getInstance. Later calls keep the Context passed the first time and ignore
     * their own argument.
     */
    private static BookPageHelper instance = null;
	private Context context = null;

    public Paint textPaint;
    public Paint titlePaint;

    /**
     * The body text size is fontSize scaled by scaledDensity, 18 by default, and the title size is
     * a fixed 36 scaled the same way. Padding starts at 18 and is converted to pixels once, here.
     */
    private BookPageHelper(Context context){
		this.context = context;

		dm  = this.context.getResources().getDisplayMetrics();
		density = dm.density;
		scaledDensity = dm.scaledDensity;

		textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
        textPaint.setColor(this.context.getResources().getColor(R.color.av));
		textPaint.setTextSize(fontSize * scaledDensity);


        titlePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setAntiAlias(true);
        titlePaint.setDither(true);
        titlePaint.setColor(this.context.getResources().getColor(R.color.A));
        titlePaint.setTextSize(36 * scaledDensity);

        horizontalPadding=(int)DensityHelper.dip2px(this.context, horizontalPadding);
        verticalPadding=(int)DensityHelper.dip2px(this.context, verticalPadding);
	}

	/**
	 * An empty path restores the default typeface. Otherwise the font file is loaded separately
	 * for each paint.
	 */
	public void setFontPath(String fontPath){
        if(TextUtils.isEmpty(fontPath)){
            textPaint.setTypeface(Typeface.DEFAULT);
            titlePaint.setTypeface(Typeface.DEFAULT);
        }else{
            textPaint.setTypeface(Typeface.createFromFile(fontPath));
            titlePaint.setTypeface(Typeface.createFromFile(fontPath));
        }
    }

    /**
     * For example, on a 1080x1920 screen with menuHeight 120 and 36 px padding, the content area
     * is 1008 x 1728 px.
     */
    public void updateLayout(int menuHeight){
        pageWidth = dm.widthPixels;
        pageHeight = dm.heightPixels - menuHeight;
        contentWidth = pageWidth - horizontalPadding * 2;
        contentHeight = pageHeight - verticalPadding * 2;
        computeLines();
    }


	/**
	 * Not synchronized, so the null check is only reliable when getInstance is called from a
	 * single thread.
	 */
	public static BookPageHelper getInstance(Context context){
		if(instance==null){
			instance = new BookPageHelper(context);
        }

		return instance;
	}

    public void setPageIndex(int pageIndex){
        this.pageIndex=pageIndex;
    }

    public int getPageIndex(){
        return this.pageIndex;
    }

    public int getChapterIndex(){
        return this.chapterIndex;
    }

    public int getPageCount(){
        return this.pageCount;
    }

    public void setChapterCount(int chapterCount){
        this.chapterCount = chapterCount;
    }

    public void setFirstChapter(int firstChapter){
        // Zero or negative values become 1.
        this.firstChapter = firstChapter <=0 ? 1 : firstChapter;
    }

    public int getChapterCount(){
        return this.chapterCount;
    }

    /**
     * Changes the text paint only, not the title paint, then recomputes linesPerPage.
     */
    public void setFontSize(int fontSize){
        this.fontSize=fontSize;
        textPaint.setTextSize(this.fontSize * scaledDensity);

        computeLines();
    }
    public void setLineSpacing(int lineSpacing){
        this.lineSpacing=lineSpacing;
        computeLines();
    }

    private void computeLines(){
        // Line height is the converted font size plus the converted spacing. If dip2px returns 36
        // for the font and 24 for the spacing, lineHeight is 60.
        lineHeight = (int)DensityHelper.dip2px(context, getFontSize()) + (int)DensityHelper.dip2px(context, lineSpacing);
        // With contentHeight 1200 and lineHeight 60 this rounds to 20; one line is then removed,
        // leaving 19 lines per page.
        linesPerPage = (int)Math.round((double)contentHeight / lineHeight);
        linesPerPage =linesPerPage -1;
    }

    public int getFontSize(){
        return this.fontSize;
    }

    public int getLineHeight(){
        return this.lineHeight;
    }

    public int getHorizontalPadding(){
        return horizontalPadding;
    }

    public int getVerticalPadding(){
        return verticalPadding;
    }

    public void setTextColor(int color){
        textPaint.setColor(color);
    }

    /**
     * pageNum is 1-based. The result is null for 0, for numbers past the last page, or when there
     * are no pages.
     */
    public Vector<String> getPage(int pageNum) {
        Vector<String> strings = null;

        if(pages!=null && pages.size()>0 && pageNum>0 && pageNum<=pages.size()){
            strings = (Vector)pages.get(pageNum - 1);
        }

        return strings;
    }

    /**
     * pageCount follows the size of the given pages, and pageIndex is 1-based to match getPage.
     */
    public void setPages(Vector<Vector<String>> pages, int chapterIndex, int pageIndex) {
        this.pages = pages;
        this.chapterIndex=chapterIndex;
        this.pageIndex=pageIndex;
        this.pageCount = this.pages.size();
    }

    /**
     * Returns null for a null chapter or empty content. Each character's width is measured with
     * textPaint and rounded up, and a line ends at a '\n' (which is dropped) or just before the
     * character that would make it wider than contentWidth. The final line and the final page
     * close at the last character even if they are short.
     */
    public Vector<Vector<String>> paginate(ChapterContent chapter) {
        Vector<String> strings =null;
        Vector<Vector<String>> pages =null;

        if (chapter!=null && !TextUtils.isEmpty(chapter.content)) {
            pages =new Vector<Vector<String>>();
            String temp = chapter.content;
            int lines = 0;
            int length = temp.length(); int line_start = 0, line_width = 0;
            float ww[]=new float[1];
            char cs;
            String str_sub;
            int char_width;
            for (int k=0;k<length;k++) {
                if(strings==null){
                    strings=new Vector<String>();
                }
                cs= temp.charAt(k);
                str_sub=String.valueOf(cs);
                textPaint.getTextWidths(str_sub,ww);
                char_width=(int)Math.ceil(ww[0]);
                if (cs == '\n') {
                    lines++;
                    strings.add(temp.substring(line_start, k));
                    line_start = k + 1;
                    line_width = 0;
                } else {
                    line_width = line_width + char_width;

                    if (line_width > contentWidth) {
                        lines++;
                        strings.add(temp.substring(line_start, k));
                        line_start = k;
                        line_width = 0;
                        // re-measure this character on the next line
                        k--;
                    } else if (k == length - 1) {
                        lines++;
                        strings.add(temp.substring(line_start, length));
                    }

                }
                // the first page leaves room for the chapter title
                if (pages.size()==0 && (lines == (linesPerPage-4)|| k == length -1)) {
                    pages.add(strings);

                    strings = null;
                    lines = 0;
                } else if (lines == linesPerPage|| k == length -1) {
                    pages.add(strings);

                    strings = null;
                    lines = 0;
                }

            }
        }
        return pages;
    }

    /**
     * True only on the last page of the chapter whose index equals chapterCount, so chapter
     * indexes are expected to run up to chapterCount.
     */
    public boolean isLastPageOfBook() {
        return pageIndex == pageCount && chapterIndex == chapterCount;
    }

    public boolean isFirstPageOfBook(){
        // Needs page 1 of the chapter numbered firstChapter.
        return pageIndex == 1 && chapterIndex == firstChapter;
    }

    public boolean isOnFirstPage() {
        return pageIndex <= 1;
    }

    /**
     * Checks the page number passed in, not the stored pageIndex, so a caller can test a target
     * page before moving to it.
     */
    public boolean isPageBeforeStart(int pageIndex) {
        return pageIndex < 1;
    }

    public boolean isPageAfterEnd(int pageIndex) {
        return pageIndex > pageCount;
    }

    /**
     * Uses >= so a pageIndex past the end, or any index when pageCount is 0, counts as the last
     * page.
     */
    public boolean isOnLastPage() {
        return pageIndex >= pageCount;
    }



}
