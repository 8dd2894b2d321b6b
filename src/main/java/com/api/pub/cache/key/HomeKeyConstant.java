/*
 * Redis key names for home page caches. Most are built at compile time from the home_ prefix, so
 * HOME_CONFIG is home_config. Names ending in an underscore produce keys like home_iconNav_5 when
 * an id is appended. app_start_bg, key_ and keyList stand outside that prefix.
 */
package com.api.pub.cache.key;

public class HomeKeyConstant {

    /**
     * Changing this prefix renames every key derived from it, so entries already cached under the
     * old names are no longer read.
     */
    public static final String HOME_API = "home_";

    //商家配置表KEY
    public static final String HOME_CONFIG = HOME_API + "config";
    //频道切换底部栏精品推荐
   public static final String HOME_CHANNEL_NAV_BAR = HOME_API + "channelNavBar";
    /**
     * Spelled toplst, so the stored key is home_toplst. Changing the spelling would leave earlier
     * cached entries unreached.
     */
    public static final String HOME_TOP_LIST = HOME_API + "toplst";
    //消息公告
    public static final String HOME_NOTICE = HOME_API + "notice";
    //搜索热词
    public static final String HOME_HOT_SEARCH_WORDS = HOME_API + "hotSearchWords";
    //底部导航
    public static final String HOME_BOTTOM_NAV = HOME_API + "bottomNav_";
    //图标导航
    public static final String HOME_ICON_NAV = HOME_API + "iconNav_";
    //图标导航重要程度30图片
    public static final String HOME_ICON_DEFAULT = HOME_API + "icon_default_";
    //首页活动表图标网址DAU
    public static final String HOME_ICON_ACTIVITY = HOME_API + "icon_activity_";

    //红包链接
    public static final String HOME_RED_PACKAGE_LINK = HOME_API + "redPack_link";
    //图标背景图
    public static final String HOME_ICON_BG = HOME_API + "icon_bg";
    //app启动页背景map
    public static final String APP_START_BG = "app_start_bg";

    //活动表id集合
    public static final String HOME_ACTIVE = HOME_API + "active_";
    //首页轮播图/活动图
    public static final String HOME_AD_IMG = HOME_API + "ad_img";
    //首页频道切换map
    public static final String HOME_CHANNEL_MAP = HOME_API + "channel_";
    //首页频道频道自定义内容-无频道和key对应关系
    public static final String MODEL_KEY = "key_";
    //频道产品key和name集合
    public static final String CHANNEL_KEY_LIST = "keyList";

    //热门品牌
    public static final String HOME_HOT_BRAND = HOME_API + "hot_brand";
    //搜索热词以及排序分组
    public static final String HOME_HOT_SEARCH_WORDS_NEW = HOME_API + "hot_searchWords";
    //默认搜索热词
    public static final String HOME_DEFAULT_SEARCH_WORDS_NEW = HOME_API + "default_searchWords";
}
