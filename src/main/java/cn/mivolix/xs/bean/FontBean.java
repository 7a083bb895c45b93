package cn.mivolix.xs.bean;

/**
 * One font of the font list (font.php): its name, the size shown, its preview image, the zip to
 * download, the zip's bytes, and its state (0 not downloaded, 1 downloaded, 2 in use).
 */
public class FontBean extends Jsonable {

	String fontname;
	String fontsize;
	String img;
	String url;
	long size;
	int fontstate;

	public FontBean(String fontname, String fontsize, String img, String url, long size, int fontstate) {
		super();
		this.fontname = fontname;
		this.fontsize = fontsize;
		this.img = img;
		this.url = url;
		this.size = size;
		this.fontstate = fontstate;
	}

	public String getFontname() {
		return fontname;
	}

	public String getFontsize() {
		return fontsize;
	}

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}

	public long getSize() {
		return size;
	}

	public int getFontstate() {
		return fontstate;
	}

	public void setFontstate(int fontstate) {
		this.fontstate = fontstate;
	}

}
