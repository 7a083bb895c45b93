package cn.mivolix.xs.service;

import cn.mivolix.xs.bean.Books;

/**
 * Runs downloadNovel for one book on a separate thread.
 */
class DownloadNovelService$1
	implements Runnable
{

	@Override
	public void run()
	{
		service.downloadNovel(book);
	}

	DownloadNovelService$1(DownloadNovelService downloadnovelservice, Books book1)
	{
		this.service = downloadnovelservice;
		this.book = book1;
	}
	final DownloadNovelService service;
	final Books book;
}
