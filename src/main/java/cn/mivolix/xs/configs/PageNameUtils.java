/*
 * Holds String constants only, with no methods or state. Most entries come in pairs: an uppercase
 * ASCII key and a Chinese title built as action_screen. For example DOWNLOAD_ADS is "DOWNLOADADS"
 * and DOWNLOAD_ADS_SHELF is "下载广告_书架", download ads on the bookshelf. A few are bare screen names
 * with no key. Because these are compile-time constants, other classes get the values inlined when
 * they are compiled, so changing one means rebuilding the classes that use it.
 */
package cn.mivolix.xs.configs;

public class PageNameUtils {
    /**
     * Bookshelf pairs start here. In each title, the text after the underscore, 书架, names the
     * bookshelf screen.
     */
    public static final String DOWNLOAD_ADS = "DOWNLOADADS";// 下载广告
    public static final String DOWNLOAD_ADS_SHELF = "下载广告_书架";// 下载广告
    public static final String NOTICE = "NOTICE";// 公告
    public static final String NOTICE_CLICK_SHELF = "点击公告_书架";// 公告
    public static final String READ_BOOK = "READBOOK";// 看书
    public static final String READ_BOOK_SHELF = "看书_书架";// 看书
    /**
     * Here the screen is the book store, 书城. The title means add-to-shelf done from the store,
     * even though the constant name contains SHELF.
     */
    public static final String ADD_BOOK_SHUCHENG = "ADDBOOK_SHUCHENG";// 加入书架
    public static final String ADD_BOOK_SHELF_SHUCHENG = "加入书架_书城";// 加入书架

    // 书城模块
    public static final String DETAIL_SHUCHENG = "DETAIL_SHUCHENG";// 书籍详情
    /**
     * Title for DETAIL_SHUCHENG; like the other titles, it puts the action first and the screen
     * second.
     */
    public static final String BOOK_DETAIL_SHUCHENG = "书籍详情_书城";// 书籍详情
    /**
     * The value differs from the constant name, so look keys up by their value here rather than
     * assuming they match the names.
     */
    public static final String CATEGORY_SHUCHENG = "FENLEI_SHUCHENG";// 分类
    public static final String CATEGORY_SHUCHENG_SHELF = "分类_书城";// 分类

    // 搜书
    public static final String SEARCH_SOUSHU = "SEARCH_SOUSHU";// 搜索书籍
    /**
     * Search-screen titles end in 搜书, book search, matching the _SOUSHU suffix of their keys.
     */
    public static final String SEARCH_BOOK_SOUSHU = "搜索书籍_搜书";// 搜索书籍
    public static final String HOT_SEARCH_SOUSHU = "HOTSEARCH_SOUSHU";// 热门搜索
    public static final String HOT_SEARCH_SOUSHU_TITLE = "热门搜索_搜书";// 热门搜索

    // 设置
    public static final String FEEDBACK_SETTING = "FANKUI_SETTING";// 问题反馈
    /**
     * In the settings group, titles use a _TITLE suffix on the name, and each value ends in 设置,
     * settings.
     */
    public static final String FEEDBACK_SETTING_TITLE = "问题反馈_设置";
    public static final String SHARE_SETTING = "SHARE_SETTING";// 分享
    public static final String SHARE_SETTING_TITLE = "分享_设置";
    public static final String CLEAR_CACHE_SETTING = "CLEARCACHE_SETTING";// 清除缓存
    public static final String CLEAR_CACHE_SETTING_TITLE = "清除缓存_设置";
    /**
     * As with the category key, this value does not repeat the constant name.
     */
    public static final String DISCLAIMER_SETTING = "MIANZHE_SETTING";// 免责声明
    public static final String DISCLAIMER_SETTING_TITLE = "免责声明_设置";
    public static final String UPDATE_SETTING = "UPDATE_SETTING";// 检查更新
    public static final String UPDATE_SETTING_TITLE = "检查更新_设置";
    /**
     * Bare screen name with no ASCII key partner; it is not in the action_screen form used by the
     * entries around it.
     */
    public static final String MY_SHELF = "我的书架";
    public static final String HELP_SETTING = "HELP_SETTING";// 帮助
    public static final String HELP_SETTING_TITLE = "帮助_设置";

    // 分享
    public static final String SHARE_DETAIL = "SHARE_DETAIL";// 分享
    /**
     * Sharing from the book detail screen, 书籍详情, as opposed to SHARE_NOVEL_SHELF, which is sharing
     * from the bookshelf.
     */
    public static final String SHARE_DETAIL_TITLE = "分享_书籍详情";

    // 书籍详情
    public static final String SEARCH_DETAIL = "SEARCH_DETAIL";// 查找该书籍
    /**
     * Book-detail pairs follow: keys end in _DETAIL and titles end in _书籍详情.
     */
    public static final String SEARCH_DETAIL_TITLE = "查找该书籍_书籍详情";
    public static final String ADD_BOOK_DETAIL = "ADDBOOK_DETAIL";// 加入书架
    public static final String ADD_BOOK_DETAIL_TITLE = "加入书架_书籍详情";
    public static final String DOWNLOAD_BOOK_DETAIL = "DOWNLAODBOOK_DETAIL";// 下载书籍
    public static final String DOWNLOAD_BOOK_DETAIL_TITLE = "下载书籍_书籍详情";
    public static final String READ_BOOK_DETAIL = "READBOOK_DETAIL";// 看书
    public static final String READ_BOOK_DETAIL_TITLE = "看书_书籍详情";
    public static final String READ_DIR_DETAIL = "READDIR_DETAIL";// 查看目录
    public static final String READ_DIR_DETAIL_TITLE = "查看目录_书籍详情";
    public static final String READ_BOOK_NEW_DETAIL = "READBOOK_NEW_DETAIL";// 看最新章节
    public static final String READ_BOOK_NEW_DETAIL_TITLE = "看最新章节_书籍详情";
    public static final String ADD_BOOK_DETAIL_RECOMMEND = "ADDBOOK_DETAIL_TUIJIAN";// 加入书架_书籍详情
    /**
     * Titles can have three parts: action, screen, then section. Here the section is 相关推荐, related
     * recommendations, inside the book detail screen.
     */
    public static final String ADD_BOOK_DETAIL_RECOMMEND_TITLE = "加入书架_书籍详情_相关推荐";// 加入书架_书籍详情
    /**
     * The key carries the extra section as a _TUIJIAN suffix after _DETAIL.
     */
    public static final String READ_DETAIL_DETAIL_RECOMMEND = "READDETAIL_DETAIL_TUIJIAN";// 查看书籍详情_相关推荐
    public static final String READ_DETAIL_DETAIL_RECOMMEND_TITLE = "查看书籍详情_书籍详情_相关推荐";// 查看书籍详情_相关推荐

    // 看书
    public static final String AUTO_READ_READBOOK = "AUTOREAD_READBOOK";// 自动阅读
    /**
     * Reading-screen pairs follow: in this group, each key ends in _READBOOK and each title ends
     * in _看书, reading.
     */
    public static final String AUTO_READ_READBOOK_TITLE = "自动阅读_看书";// 自动阅读
    public static final String ADD_MARK_READBOOK = "ADDMARK_READBOOK";// 增加书签
    public static final String ADD_MARK_READBOOK_TITLE = "增加书签_看书";// 增加书签
    public static final String READ_SOURCE_READBOOK = "READSOURCE_READBOOK";// 原网页来源
    public static final String READ_SOURCE_READBOOK_TITLE = "原网页来源_看书";// 原网页来源
    public static final String DIR_READBOOK = "DIR_READBOOK";// 查看目录书签
    public static final String DIR_READBOOK_TITLE = "查看目录书签_看书";// 查看目录书签
    public static final String BOOK_PROGRESS_READBOOK = "BOOKPROGRESS_READBOOK";// 跳转书籍进度
    public static final String BOOK_PROGRESS_READBOOK_TITLE = "跳转书籍进度_看书";// 跳转书籍进度
    public static final String CHANGE_SOURCE_READBOOK = "CHANGESOUCRC_READBOOK";// 换源
    public static final String CHANGE_SOURCE_READBOOK_TITLE = "换源_看书";// 换源
    public static final String CHANGE_FONT_SIZE_READBOOK = "CHANGEFONTSIZE_READBOOK";// 更改字体大小
    public static final String CHANGE_FONT_SIZE_READBOOK_TITLE = "更改字体大小_看书";// 更改字体大小
    public static final String CHANGE_FONT_TYPE_READBOOK = "CHANGEFONTTYPE_READBOOK";// 更改字体类型
    public static final String CHANGE_FONT_TYPE_READBOOK_TITLE = "更改字体类型_看书";// 更改字体类型
    public static final String CHANGE_BRIGHTNESS_READBOOK = "CHANGBRIGHTNESS_READBOOK";// 更改亮度
    public static final String CHANGE_BRIGHTNESS_READBOOK_TITLE = "更改亮度_看书";// 更改亮度
    public static final String CHANGE_SKIN_READBOOK = "CHANGESKIN_READBOOK";// 更改皮肤
    public static final String CHANGE_SKIN_READBOOK_TITLE = "更改皮肤_看书";// 更改皮肤
    public static final String CHANGE_LINE_SPACE_READBOOK = "CHANGELINESPACE_READBOOK";// 更改行间距
    public static final String CHANGE_LINE_SPACE_READBOOK_TITLE = "更改行间距_看书";// 更改行间距
    public static final String CHANGE_ORIENTATION_READBOOK = "CHANGORG_READBOOK";// 切换横竖屏
    public static final String CHANGE_ORIENTATION_READBOOK_TITLE = "切换横竖屏_看书";// 切换横竖屏
    /**
     * Opening the reader's extra settings is tracked as its own action, separate from the
     * individual setting changes around it.
     */
    public static final String MORE_SETTING_READBOOK = "MORESETTING_READBOOK";// 更多设置
    public static final String MORE_SETTING_READBOOK_TITLE = "更多设置_看书";// 更多设置
    public static final String NIGHT_MODE_READBOOK = "CHAGENIGHT_READBOOK";// 夜间模式
    public static final String NIGHT_MODE_READBOOK_TITLE = "夜间模式_看书";// 夜间模式
    public static final String CHANGE_AUTO_SPEED_READBOOK = "CHANGEAUTOSPEED_READBOOK";// 更改自动阅读速度
    public static final String CHANGE_AUTO_SPEED_READBOOK_TITLE = "更改自动阅读速度_看书";// 更改自动阅读速度
    public static final String FULL_READ_READBOOK = "FULLREAD_READBOOK";// 全屏阅读
    public static final String FULL_READ_READBOOK_TITLE = "全屏阅读_看书";// 全屏阅读

    // 看书页设置
    public static final String LOCAL_SHELF = "本地书架";
    /**
     * This pair and the next four cover page turning: volume keys first, then the cover, curl,
     * slide and no-animation styles.
     */
    public static final String VOLUME_TURN_READBOOK = "VOLUMTURN_READBOOK";// 音量翻页
    public static final String VOLUME_TURN_READBOOK_TITLE = "音量翻页_看书";// 音量翻页
    public static final String SHIFT_READBOOK = "SHIFT_READBOOK";// 左右覆盖
    public static final String SHIFT_READBOOK_TITLE = "左右覆盖_看书";// 左右覆盖
    public static final String CURL_READBOOK = "CURL_READBOOK";// 仿真翻页
    public static final String CURL_READBOOK_TITLE = "仿真翻页_看书";// 仿真翻页
    public static final String SLIDE_READBOOK = "SLIDE_READBOOK";// 左右平移
    public static final String SLIDE_READBOOK_TITLE = "左右平移_看书";// 左右平移
    public static final String NON_READBOOK = "NON_READBOOK";// 无动画
    public static final String NON_READBOOK_TITLE = "无动画_看书";// 无动画
    /**
     * Changing how long the screen stays lit while reading; the last reading-screen pair.
     */
    public static final String CHANGE_BRIGHT_TIME_READBOOK = "CHANGEBRIGHTTIME_READBOOK";// 更改屏幕亮度时间
    public static final String CHANGE_BRIGHT_TIME_READBOOK_TITLE = "更改屏幕亮度时间_看书";// 更改屏幕亮度时间

    /**
     * Bare page names with no ASCII key; each is the plain title of a whole screen rather than an
     * action_screen pair.
     */
    public static final String BOOK_CITY_RECOMMEND = "书城推荐";
    public static final String BOOK_CITY_COMPLETE = "书城完本";
    public static final String BOOK_CITY_RANK = "书城排行";
    public static final String BOOK_CITY_CATEGORY = "书城分类";
    /**
     * Has the same value as BOOK_CITY_CATEGORY, so the two compare equal and cannot be told apart
     * by value.
     */
    public static final String BOOK_CITY_CATEGORY_PAGE = "书城分类";
    public static final String SETTING_PAGE = "设置";
    public static final String BOOK_DETAIL_PAGE = "书籍详情";
    public static final String READ_PAGE = "看书";

    // 添加在线小说
    public static final String ADD_BOOK_ONLINE = "ADDBOOK_ONLINE";// 添加在线小说
    /**
     * Title paired with ADD_BOOK_ONLINE: adding an online novel from the bookshelf.
     */
    public static final String ADD_ONLINE_NOVEL_SHELF = "添加在线小说_书架";// 在线小说

    // 添加本地小说
    public static final String ADD_BOOK_LOCAL = "ADDBOOK_LOCAL";
    /**
     * Title paired with ADD_BOOK_LOCAL: adding a local novel from the bookshelf.
     */
    public static final String ADD_LOCAL_NOVEL_SHELF = "添加本地小说_书架";// 添加本地小说

    // 移除书籍
    public static final String REMOVE_BOOK = "REMOVEBOOK";// 移除书籍
    /**
     * Removing a book from the bookshelf; the key's value has no screen suffix.
     */
    public static final String REMOVE_BOOK_SHELF = "移除书籍_书架";// 移除书籍

    // 下载书籍
    public static final String DOWNLOAD_BOOK = "DOWNLOADBOOK";// 下载书籍
    /**
     * Downloading from the bookshelf. Its key "DOWNLOADBOOK" is separate from the book-detail
     * download key.
     */
    public static final String DOWNLOAD_BOOK_SHELF = "下载书籍_书架";// 下载书籍

    // 查看书籍详情
    public static final String READ_BOOK_DETAIL_PAGE = "READBOOKDETAIL";// 查看
    /**
     * Paired with READ_BOOK_DETAIL_PAGE. Its value "READBOOKDETAIL" differs from
     * READ_BOOK_DETAIL's "READBOOK_DETAIL" only by the underscore, so the two keys must not be
     * confused.
     */
    public static final String VIEW_BOOK_DETAIL_SHELF = "查看书籍详情_书架";// 查看

    public static final String SHARE_BOOK = "SHAREBOOK";// 分享
    /**
     * Sharing from the bookshelf, as opposed to SHARE_DETAIL_TITLE, which is sharing from book
     * detail.
     */
    public static final String SHARE_NOVEL_SHELF = "分享小说_书架";// 分享

    public static final String OTHER_SOURCE = "OTHERSOURCE";// 其它来源
    /**
     * Other sources opened from the bookshelf.
     */
    public static final String OTHER_SOURCE_SHELF = "其他来源_书架";// 其它来源

    public static final String READ_BOOK_DIR = "READBOOKDIR";// 目录和书签
    /**
     * Viewing the contents and bookmarks from the bookshelf; the last pair in the class.
     */
    public static final String VIEW_DIR_BOOKMARK_SHELF = "查看目录和书签_书架";// 目录和书签

}
