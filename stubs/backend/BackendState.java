/*
 * Holds the whole state of a local replacement for the app's server in plain maps and lists; most
 * request handlers read or change it and return nested Map and List values, and refusals are
 * thrown as ApiError carrying the HTTP status and business code. Book answers are cut from one
 * full field map by key arrays such as SYNC or STORE, and read and shelf counts add the seeded
 * base to the number of users who hold the book. Some calls depend on an earlier one: register,
 * resetPassword and bindPhone accept only the code that sendSms last stored for that phone, and
 * remove it once it matches. Likewise, wechatOrder and alipayOrder need an unpaid order from
 * createOrder with the same user and with channel 17 or 20 respectively. Buying a chapter spends
 * unexpired gift points, soonest to expire first, before coins; purchases, read logs, orders and
 * gift grants all take their ids from the one shared sequence counter.
 */
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend (not the real service): the state of the local replacement
 * server and every operation on it. A small seeded catalog (books with free and paid chapters,
 * classes, store sections, banners, recharge tiers, redeem codes, one account) plus what requests
 * change: accounts and tokens, SMS codes, shelves, read logs, listening time, purchases, orders,
 * gift points (premium), sign-ins and welfare tasks. Each answer is a Map/List shaped like the
 * app's bean that parses it. Callers hold the lock (BackendServer synchronizes on this object).
 */
final class BackendState {
    static final int SITE = 5;
    static final int PREMIUM_DAYS = 30;
    static final int[] SIGN_REWARDS = {5, 5, 10, 10, 15, 15, 30};
    static final String WELFARE_GROUP = "1001";
    static final String[] SECTIONS = {"限时免费", "爆更爽听", "热门专辑", "小编推荐", "优质短篇", "精品课程", "猜你喜欢", "热门作品"};

    /** A refusal: HTTP status plus the business code and message that the app's callbacks read. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError fail(int code, String msg) {
        return new ApiError(400, code, msg);
    }

    static final class Book {
        long id;
        String title, author, label, intro, shortIntro, className;
        int classId, status, baseReads, baseShelf;
        long created, updated;
        boolean limitFree, pick, course;
        final List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        int id, index, duration, price;
        boolean free;
        long pubtime;
        String title;
        Book book;
    }

    static final class Tier {
        int fee, coin, premium;
    }

    static final class Task {
        int id, reward, max;
        boolean daily;
        String name, desc, action, actionName, unit;
    }

    static final class User {
        int id;
        String phone, password, nick, key, deviceId = "";
        long coins, coinsTotal, created, nickTime;
        final Set<LocalDate> signDays = new LinkedHashSet<>();
        final Map<LocalDate, Long> listenSeconds = new HashMap<>();
        final Map<Long, Long> shelf = new LinkedHashMap<>();
        final Map<Long, ReadLog> reads = new LinkedHashMap<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<Premium> premiums = new ArrayList<>();
        final Set<String> tasksDone = new LinkedHashSet<>();
        final Set<String> tasksClaimed = new LinkedHashSet<>();
    }

    static final class ReadLog {
        int id, position;
        Chapter chapter;
        long time;
    }

    static final class Purchase {
        int id, coins, premium;
        Chapter chapter;
        long time;
    }

    static final class Premium {
        int id, coin, remain;
        String type, target;
        long created, end;
    }

    static final class Order {
        int id;
        String orderId;
        User user;
        Tier tier;
        int channel;
        long created;
        boolean paid;
    }

    final SecureRandom random = new SecureRandom();
    final long limitFreeEnd;
    final Map<Long, Book> books = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();
    final Map<Integer, String> classes = new LinkedHashMap<>();
    final long[] banners = {1002, 1005, 1001};
    final List<Tier> tiers = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final Map<String, Integer> redeemCodes = new LinkedHashMap<>();
    final Set<String> usedCodes = new LinkedHashSet<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> accessTokens = new HashMap<>();
    final Map<String, User> refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    int sequence = 1;
    /** The latest release of the app: the one the manifest names until another is published. */
    int versionCode = 121;
    String versionName = "1.2.1", versionNotes = "修复已知问题，提升播放稳定性";
    /** This server's own address as the current request reached it; images and audio are served here. */
    String base = "http://127.0.0.1/";

    BackendState() {
        long now = now();
        limitFreeEnd = startOfDay(LocalDate.now().plusDays(7));
        classes.put(101, "都市");
        classes.put(102, "玄幻");
        classes.put(103, "悬疑");
        classes.put(104, "历史");
        // id, title, author, class, chapters, free chapters, price, status (1 ongoing, 2 finished),
        // days since the last chapter, base reads, base shelves, flags
        book(1001, "都市夜行人", "江离", 101, 10, 3, 10, 1, 1, 5200, 310, "limit", "夜班司机载过的每一位乘客，都带着一个没讲完的故事。");
        book(1002, "星海余烬", "北辰", 102, 12, 4, 15, 1, 3, 8800, 620, "pick", "帝国覆灭后，最后一艘星舰载着火种驶向未知的星域。");
        book(1003, "雾港疑案", "林深", 103, 8, 2, 20, 2, 40, 3100, 280, "limit pick", "港口小城连续发生失踪案，一位退休警探重新翻开旧卷宗。");
        book(1004, "大唐驿路", "苏砚", 104, 9, 3, 10, 2, 120, 1500, 90, "limit", "一名驿卒带着一封密信，从长安一路奔往边关。");
        book(1005, "山海异闻录", "白鹿", 102, 6, 6, 0, 1, 0, 9900, 700, "pick", "少年循着古籍走遍山海，记录下一个个奇异生灵。");
        book(1006, "午夜电台", "夏至", 103, 7, 2, 25, 1, 6, 4300, 350, "limit pick", "每个午夜，电台都会接到一通来自过去的电话。");
        book(1007, "职场三十六计", "周衡", 101, 5, 1, 30, 2, 200, 700, 60, "course", "三十六个职场情境，讲清沟通、协作与晋升的门道。");
        book(1008, "故宫的清晨", "沈青", 104, 6, 6, 0, 2, 15, 2600, 150, "course", "从一座宫城的清晨讲起，听六百年的日常与变迁。");
        int[][] tierRows = {{6, 600, 0}, {30, 3000, 300}, {68, 6800, 1000}, {128, 12800, 2500}};
        for (int[] row : tierRows) {
            Tier tier = new Tier();
            tier.fee = row[0];
            tier.coin = row[1];
            tier.premium = row[2];
            tiers.add(tier);
        }
        task(2001, true, "每日分享", "分享懒猫听书给好友", 10, 0, "share", "去分享", "");
        task(2002, true, "每日听书30分钟", "当日累计收听满30分钟", 20, 30, "open.page.HOME", "去收听", "分钟");
        task(3001, false, "绑定手机号", "绑定手机号，账号更安全", 50, 0, "open.page.BIND_PHONE", "去绑定", "");
        task(3002, false, "首次购买章节", "购买任意一个付费章节", 30, 0, "open.page.HOME", "去购买", "");
        redeemCodes.put("LAZYCAT2024", 500);
        redeemCodes.put("WELCOME100", 100);
        redeemCodes.put("NEWUSER888", 888);
        // One account with a past recharge: 13800138000 / 123456
        User user = newUser("phone:13800138000", "懒猫听友", "");
        user.phone = "13800138000";
        user.password = "123456";
        Order order = newOrder(user, tiers.get(0), 17);
        order.created = now - 3 * 86400_000L;
        order.paid = true;
        user.coins += order.tier.coin;
        user.coinsTotal += order.tier.coin;
    }

    private void book(long id, String title, String author, int classId, int count, int free, int price, int status,
                      int daysAgo, int reads, int shelves, String flags, String intro) {
        Book b = new Book();
        b.id = id;
        b.title = title;
        b.author = author;
        b.classId = classId;
        b.className = classes.get(classId);
        b.label = b.className + (status == 1 ? ",连载" : ",完结");
        b.intro = intro;
        b.shortIntro = intro.substring(0, intro.indexOf('，'));
        b.status = status;
        b.baseReads = reads;
        b.baseShelf = shelves;
        b.limitFree = flags.contains("limit");
        b.pick = flags.contains("pick");
        b.course = flags.contains("course");
        b.updated = now() - daysAgo * 86400_000L - 2 * 3600_000L;
        b.created = b.updated - (count - 1) * 86400_000L;
        for (int i = 1; i <= count; i++) {
            Chapter c = new Chapter();
            c.id = (int) id * 1000 + i;
            c.index = i;
            c.title = title + " 第" + i + "集";
            c.duration = 180 + (i * 37 + (int) id) % 240;
            c.free = i <= free;
            c.price = c.free ? 0 : price;
            c.pubtime = b.created + (i - 1) * 86400_000L;
            c.book = b;
            b.chapters.add(c);
            chapters.put(c.id, c);
        }
        books.put(id, b);
    }

    private void task(int id, boolean daily, String name, String desc, int reward, int max, String action,
                      String actionName, String unit) {
        Task t = new Task();
        t.id = id;
        t.daily = daily;
        t.name = name;
        t.desc = desc;
        t.reward = reward;
        t.max = max;
        t.action = action;
        t.actionName = actionName;
        t.unit = unit;
        tasks.add(t);
    }

    // ---- time and formatting

    static long now() {
        return System.currentTimeMillis();
    }

    static long startOfDay(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, limit))));
    }

    // ---- accounts

    User userOf(String token) {
        if (token == null) {
            return null;
        }
        User user = accessTokens.get(token);
        if (user == null) {
            throw new ApiError(401, 401, "登录已失效，请重新登录");
        }
        return user;
    }

    static User need(User user) {
        if (user == null) {
            throw new ApiError(401, 401, "请先登录");
        }
        return user;
    }

    private User newUser(String key, String nick, String deviceId) {
        User user = new User();
        user.id = 10000 + users.size() + 1;
        user.key = key;
        user.nick = nick;
        user.deviceId = deviceId == null ? "" : deviceId;
        user.created = now();
        users.add(user);
        return user;
    }

    private User byKey(String key) {
        for (User user : users) {
            if (key.equals(user.key)) {
                return user;
            }
        }
        return null;
    }

    private User byPhone(String phone) {
        for (User user : users) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail(10006, "手机号格式不正确");
        }
        return phone;
    }

    private static void password(String password) {
        if (password == null || password.length() < 6) {
            throw fail(10008, "密码不能少于6位");
        }
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw fail(10005, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    Object sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone(phone), code);
        return map("phone", phone, "sent", true);
    }

    private Map<String, Object> authorization(User user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        return map("access_token", access, "refresh_token", refresh);
    }

    private Object signedIn(User user) {
        return map("authorization", authorization(user), "user", userInfo(user));
    }

    Object register(String phone, String password, String nick, String deviceId, String code) {
        phone(phone);
        if (byPhone(phone) != null) {
            throw fail(10004, "该手机号已注册");
        }
        checkCode(phone, code);
        password(password);
        String name = nick == null || nick.trim().isEmpty() ? "听友" + phone.substring(7) : nick.trim();
        User user = newUser("phone:" + phone, name, deviceId);
        user.phone = phone;
        user.password = password;
        return signedIn(user);
    }

    Object login(String phone, String password, String deviceId) {
        User user = phone == null ? null : byPhone(phone);
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw fail(10003, "手机号或密码错误");
        }
        if (deviceId != null) {
            user.deviceId = deviceId;
        }
        return signedIn(user);
    }

    /** QQ and WeChat can't be asked here: the id they handed the app names the account. */
    Object loginThirdParty(String key, String id, String nick, String deviceId) {
        if (id == null || id.isEmpty()) {
            throw fail(400, "授权信息缺失");
        }
        User user = byKey(key + id);
        if (user == null) {
            user = newUser(key + id, nick + (users.size() + 1), deviceId);
        }
        return signedIn(user);
    }

    Object resetPassword(String phone, String password, String code) {
        User user = byPhone(phone(phone));
        if (user == null) {
            throw fail(10007, "该手机号未注册");
        }
        checkCode(phone, code);
        password(password);
        user.password = password;
        return map("phone", phone, "reset", true);
    }

    Object bindPhone(User user, String phone, String code) {
        User owner = byPhone(phone(phone));
        if (owner != null && owner != user) {
            throw fail(10010, "该手机号已绑定其他账号");
        }
        checkCode(phone, code);
        user.phone = phone;
        return map("authorization", authorization(user), "user", userInfo(user));
    }

    Object updateNick(User user, String nick) {
        if (nick == null || nick.trim().isEmpty()) {
            throw fail(10009, "昵称不能为空");
        }
        user.nick = nick.trim();
        user.nickTime = now();
        return userInfo(user);
    }

    Object refreshToken(String refresh) {
        User user = refresh == null ? null : refreshTokens.remove(refresh);
        if (user == null) {
            throw new ApiError(401, 401, "登录已失效，请重新登录");
        }
        accessTokens.values().removeIf(u -> u == user);
        return authorization(user);
    }

    int premium(User user) {
        long now = now();
        return user.premiums.stream().filter(p -> p.end > now).mapToInt(p -> p.remain).sum();
    }

    Map<String, Object> userInfo(User user) {
        boolean signed = user.signDays.contains(LocalDate.now());
        return map("user_id", String.valueOf(user.id), "user_nick", user.nick,
                "user_avatar", img("user" + user.id), "user_mobile", user.phone == null ? "" : user.phone,
                "user_mobile_verify", user.phone == null ? "0" : "1", "user_coin", user.coins,
                "user_coin_total", String.valueOf(user.coinsTotal), "user_premium", premium(user),
                "user_point", "0", "user_level", "1", "user_status", "1", "user_site", String.valueOf(SITE),
                "user_channel", "official", "device_id", user.deviceId, "sign_in", signed,
                "user_info_complete", user.phone != null, "user_reg_time", date(user.created),
                "user_nick_time", user.nickTime == 0 ? "" : date(user.nickTime), "user_last_time", date(now()));
    }

    // ---- catalog

    Book book(long id) {
        Book b = books.get(id);
        if (b == null) {
            throw fail(40001, "书籍不存在");
        }
        return b;
    }

    Book book(String id) {
        return book(id != null && id.trim().matches("\\d{1,18}") ? Long.parseLong(id.trim()) : -1);
    }

    List<Book> site(int site) {
        return site == SITE ? new ArrayList<>(books.values()) : new ArrayList<>();
    }

    boolean limitFreeNow(Book b) {
        return b.limitFree && now() / 1000 < limitFreeEnd;
    }

    int reads(Book b) {
        return b.baseReads + (int) users.stream().filter(u -> u.reads.containsKey(b.id)).count();
    }

    int shelves(Book b) {
        return b.baseShelf + (int) users.stream().filter(u -> u.shelf.containsKey(b.id)).count();
    }

    Chapter last(Book b) {
        return b.chapters.get(b.chapters.size() - 1);
    }

    /** Every book field any bean reads; beanFields picks one bean's keys from it. */
    private Map<String, Object> bookFields(Book b) {
        Chapter last = last(b);
        String cover = img("book" + b.id);
        return map("book_id", b.id, "book_name", b.title, "author_name", b.author, "book_intro", b.intro,
                "book_short_intro", b.shortIntro,
                "book_label", b.label, "book_cover", cover, "book_cover_square", cover,
                "book_status", String.valueOf(b.status), "book_chapters", String.valueOf(b.chapters.size()),
                "book_all_chapters", String.valueOf(b.chapters.size()), "book_words", String.valueOf(b.chapters.size() * 4000),
                "first_chapter_id", String.valueOf(b.chapters.get(0).id), "last_chapter_id", String.valueOf(last.id),
                "last_chapter_title", last.title, "class_id", String.valueOf(b.classId), "class_name", b.className,
                "subclass_name", b.className, "read_num", reads(b), "update_time", date(b.updated),
                "book_update", date(b.updated), "book_update_timestamp", b.updated / 1000, "book_checked", "1",
                "section_id", String.valueOf(b.classId), "site_id", String.valueOf(SITE));
    }

    static final String[] SYNC = {"book_id", "book_name", "author_name", "book_intro", "book_short_intro", "book_label",
            "book_cover_square", "book_status", "book_chapters", "book_all_chapters", "book_words", "last_chapter_id",
            "last_chapter_title", "class_id", "class_name", "subclass_name", "update_time", "book_update_timestamp", "site_id"};
    static final String[] STORE = {"book_id", "book_name", "author_name", "book_intro", "book_short_intro", "book_label",
            "book_cover", "book_cover_square", "book_status", "book_words", "first_chapter_id", "read_num", "subclass_name"};
    static final String[] SEARCH = {"book_id", "book_name", "author_name", "book_intro", "book_cover", "book_cover_square",
            "class_name", "subclass_name", "book_status", "first_chapter_id"};
    static final String[] NOVEL = {"book_id", "book_name", "book_intro", "book_label", "book_cover", "book_cover_square", "book_words"};
    static final String[] UPDATE = {"book_id", "book_name", "book_intro", "book_cover", "book_cover_square", "book_status",
            "book_chapters", "book_checked", "book_update", "book_update_timestamp", "last_chapter_id", "last_chapter_title", "section_id"};

    Map<String, Object> beanFields(Book b, String[] keys) {
        Map<String, Object> all = bookFields(b);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, all.get(key));
        }
        return out;
    }

    List<Map<String, Object>> beans(List<Book> list, String[] keys) {
        return list.stream().map(b -> beanFields(b, keys)).collect(Collectors.toList());
    }

    private Comparator<Book> byReads() {
        return Comparator.comparingInt((Book b) -> reads(b)).reversed();
    }

    Object banners() {
        List<Object> out = new ArrayList<>();
        for (long id : banners) {
            out.add(map("id", id, "cover", img("banner" + id)));
        }
        return out;
    }

    /** The store's sections, each computed from the catalog, its reads and shelves, and the user. */
    Object sections(int site, User user) {
        List<Book> all = site(site);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < SECTIONS.length; i++) {
            List<Book> list = new ArrayList<>(all);
            switch (i) {
                case 0: list.removeIf(b -> !limitFreeNow(b)); break;
                case 1: list.removeIf(b -> b.status != 1); list.sort(Comparator.comparingLong((Book b) -> b.updated).reversed()); break;
                case 2: list.sort(byReads()); break;
                case 3: list.removeIf(b -> !b.pick); break;
                case 4: list.removeIf(b -> b.chapters.size() > 6); break;
                case 5: list.removeIf(b -> !b.course); break;
                case 6: list.removeIf(b -> user != null && (user.shelf.containsKey(b.id) || user.reads.containsKey(b.id))); list.sort(byReads()); break;
                default: list.sort(Comparator.comparingInt((Book b) -> shelves(b)).reversed()); break;
            }
            long limit = i == 0 && !list.isEmpty() ? limitFreeEnd : 0;
            out.add(map("id", i + 1, "name", SECTIONS[i], "type", "section" + (i + 1), "limit_time", limit,
                    "now_time", now() / 1000, "books", beans(page(list, 0, 6), STORE)));
        }
        return out;
    }

    Object rank(String type, int site) {
        List<Book> list = site(site);
        if ("xinshu".equals(type)) {
            list.sort(Comparator.comparingLong((Book b) -> b.created).reversed());
        } else if ("shoucang".equals(type)) {
            list.sort(Comparator.comparingInt((Book b) -> shelves(b)).reversed());
        } else if ("tuijian".equals(type)) {
            list.sort(byReads());
        } else {
            throw fail(40003, "未知的榜单");
        }
        return beans(list, STORE);
    }

    /** The lists the app asks for by type: search hint, daily pop-up, hot searches, listening now. */
    Object recommend(String type, int site, User user) {
        List<Book> list = site(site);
        list.sort(byReads());
        switch (type == null ? "" : type) {
            case "book_search": return beans(page(list, 0, 3), SYNC);
            case "hot_search": return beans(page(list, 0, 6), SYNC);
            case "everyone_listen": list.sort(Comparator.comparingInt((Book b) -> shelves(b)).reversed()); return beans(page(list, 0, 6), SYNC);
            case "other_people_listening": return beans(page(list, 0, 4), SYNC);
            case "recommend_listen": list.removeIf(b -> !b.pick); return beans(list, SYNC);
            case "audit_popup":
                list.removeIf(b -> !b.pick || (user != null && user.shelf.containsKey(b.id)));
                return beans(page(list, 0, 1), SYNC);
            default: throw fail(40003, "未知的推荐类型");
        }
    }

    Object bookClasses(int site) {
        List<Object> data = new ArrayList<>();
        if (site == SITE) {
            int listing = 1;
            for (Map.Entry<Integer, String> c : classes.entrySet()) {
                data.add(map("id", String.valueOf(listing++), "class_id", String.valueOf(c.getKey()), "name", c.getValue()));
            }
        }
        return map("data", data);
    }

    Object classBooks(String classId, int site, int offset, int limit) {
        int wanted = classId != null && classId.matches("\\d{1,9}") ? Integer.parseInt(classId) : -1;
        if (!classes.containsKey(wanted)) {
            throw fail(40004, "分类不存在");
        }
        List<Book> list = site(site);
        list.removeIf(b -> b.classId != wanted);
        return map("data", beans(page(list, offset, limit), NOVEL));
    }

    Object search(String keyword, int site, int offset, int limit) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Book> list = site(site);
        list.removeIf(b -> k.isEmpty() || !(b.title + " " + b.author + " " + b.label).toLowerCase(Locale.ROOT).contains(k));
        list.sort(byReads());
        return beans(page(list, offset, limit), SEARCH);
    }

    Object updates(List<Long> ids) {
        List<Book> list = new ArrayList<>();
        for (Long id : ids) {
            Book b = books.get(id);
            if (b != null) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingLong((Book b) -> b.updated).reversed());
        return beans(list, UPDATE);
    }

    Object share(String bookId) {
        Book b = book(bookId);
        return map("book_name", b.title, "share_url", "https://audio.example/main/share?book_id=" + b.id);
    }

    Object appVersion() {
        return map("versionCode", versionCode, "versionName", versionName, "title", "懒猫听书 " + versionName,
                "content", versionNotes);
    }

    // ---- the player's three calls

    Object album(String id, User user) {
        Book b = book(id);
        Chapter last = last(b);
        long bought = user == null ? 0 : user.purchases.stream().filter(p -> p.chapter.book == b).count();
        return map("id", b.id, "title", b.title, "author", b.author, "caption", b.shortIntro,
                "detail_desc", b.intro, "category", b.className, "cover", img("book" + b.id),
                "book_cover_square", img("book" + b.id), "count", b.chapters.size(),
                "first_episode_id", String.valueOf(b.chapters.get(0).id), "last_chapter_id", String.valueOf(last.id),
                "last_chapter_title", last.title, "book_status", String.valueOf(b.status), "purchase_count", bought,
                "now_time", now() / 1000, "limit_end_time", limitFreeNow(b) ? String.valueOf(limitFreeEnd) : "");
    }

    Object catalog(String id) {
        Book b = book(id);
        List<Object> data = new ArrayList<>();
        int amount = 0;
        for (Chapter c : b.chapters) {
            amount += c.price;
            data.add(map("id", c.id, "index", c.index, "title", c.title, "duration", c.duration, "price", c.price,
                    "free", c.free, "pubtime_timestamp", c.pubtime / 1000, "play_time", 0, "valid_time", 0, "expiry_time", 0,
                    "cover", img("book" + b.id), "book_cover_square", img("book" + b.id), "book_name", b.title));
        }
        return map("data", data, "total", data.size(), "total_amount", amount, "is_freelimit", limitFreeNow(b));
    }

    private boolean bought(User user, Chapter c) {
        return user != null && user.purchases.stream().anyMatch(p -> p.chapter == c);
    }

    /**
     * A free chapter, a chapter of a book free for a limited time (signed-in users) or a bought one
     * plays; with auto_purchase a paid chapter is bought when coins and gift points cover its price;
     * otherwise 10002: the chapter must be bought.
     */
    Object audioUrl(long bookId, int chapterId, boolean autoPurchase, User user) {
        Book b = book(bookId);
        Chapter c = chapters.get(chapterId);
        if (c == null || c.book != b) {
            throw fail(40002, "章节不存在");
        }
        if (!c.free && limitFreeNow(b)) {
            need(user);
        } else if (!c.free && !bought(user, c)) {
            if (user == null || !autoPurchase) {
                throw fail(10002, "本集为付费章节，请购买后收听");
            }
            if (user.coins + premium(user) < c.price) {
                throw fail(10002, "余额不足，请充值后购买");
            }
            buy(user, c);
        }
        long now = now() / 1000;
        return map("id", b.id, "episode_id", c.id, "url", base + "media/" + c.id + ".wav", "play_time", c.duration,
                "valid_time", now, "expiry_time", now + 86400);
    }

    private void buy(User user, Chapter c) {
        Purchase p = new Purchase();
        p.id = sequence++;
        p.chapter = c;
        p.time = now();
        int due = c.price;
        long now = now();
        List<Premium> usable = user.premiums.stream().filter(x -> x.end > now && x.remain > 0)
                .sorted(Comparator.comparingLong((Premium x) -> x.end)).collect(Collectors.toList());
        for (Premium premium : usable) {
            int used = Math.min(due, premium.remain);
            premium.remain -= used;
            p.premium += used;
            due -= used;
        }
        user.coins -= due;
        p.coins = due;
        user.purchases.add(p);
    }

    Object purchaseIds(String bookId, User user) {
        Book b = book(bookId);
        int[] ids = user == null ? new int[0]
                : user.purchases.stream().filter(p -> p.chapter.book == b).mapToInt(p -> p.chapter.id).toArray();
        return map("int", b.id, "purchase_ids", ids);
    }

    // ---- shelf, read logs, listening time

    Object addToShelf(User user, long bookId) {
        book(bookId);
        user.shelf.putIfAbsent(bookId, now());
        return map("book_id", bookId, "on_shelf", true);
    }

    private List<Book> shelfBooks(User user) {
        List<Long> ids = new ArrayList<>(user.shelf.keySet());
        Collections.reverse(ids);
        return ids.stream().map(books::get).collect(Collectors.toList());
    }

    Object shelf(User user) {
        List<Object> out = new ArrayList<>();
        for (Book b : shelfBooks(user)) {
            Map<String, Object> bean = beanFields(b, SYNC);
            ReadLog log = user.reads.get(b.id);
            bean.put("chapter_id", log == null ? "" : String.valueOf(log.chapter.id));
            out.add(bean);
        }
        return out;
    }

    /** Shelf books with chapters newer than the user's last visit (adding or listening). */
    Object shelfUpdates(User user, int site) {
        List<Book> list = shelfBooks(user);
        list.removeIf(b -> b.updated <= Math.max(user.shelf.get(b.id), user.reads.containsKey(b.id) ? user.reads.get(b.id).time : 0));
        list.retainAll(site(site));
        return beans(list, SYNC);
    }

    Object saveReadLog(User user, String bookId, int chapterId, int position) {
        Book b = book(bookId);
        Chapter c = chapters.get(chapterId);
        if (c == null || c.book != b) {
            throw fail(40002, "章节不存在");
        }
        ReadLog log = new ReadLog();
        log.id = sequence++;
        log.chapter = c;
        log.position = position;
        log.time = now();
        user.reads.remove(b.id);
        user.reads.put(b.id, log);
        return true;
    }

    Object readHistory(User user) {
        List<ReadLog> logs = new ArrayList<>(user.reads.values());
        Collections.reverse(logs);
        List<Object> out = new ArrayList<>();
        for (ReadLog log : logs) {
            Book b = log.chapter.book;
            out.add(map("id", String.valueOf(log.id), "book_id", String.valueOf(b.id), "book_name", b.title,
                    "chapter_id", String.valueOf(log.chapter.id), "chapter_title", log.chapter.title,
                    "chapter_code", String.valueOf(log.chapter.index), "user_id", String.valueOf(user.id),
                    "add_time", date(log.time), "read_time", date(log.time), "readtime", log.time,
                    "site_id", String.valueOf(SITE), "book_cover_square", img("book" + b.id)));
        }
        return out;
    }

    Object listenTime(User user, long seconds) {
        if (seconds < 0) {
            throw fail(400, "参数错误");
        }
        long total = user.listenSeconds.merge(LocalDate.now(), seconds, Long::sum);
        return map("listen_seconds_today", total);
    }

    // ---- purchases

    Object purchasedBooks(User user, int page, int limit) {
        Map<Book, List<Purchase>> byBook = new LinkedHashMap<>();
        for (int i = user.purchases.size() - 1; i >= 0; i--) {
            Purchase p = user.purchases.get(i);
            byBook.computeIfAbsent(p.chapter.book, k -> new ArrayList<>()).add(p);
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<Book, List<Purchase>> e : byBook.entrySet()) {
            Book b = e.getKey();
            int spent = e.getValue().stream().mapToInt(p -> p.coins + p.premium).sum();
            data.add(map("id", String.valueOf(b.id), "title", b.title, "caption", b.intro, "category", b.className,
                    "count", String.valueOf(b.chapters.size()), "cost_num", String.valueOf(e.getValue().size()),
                    "cost_type", "1", "premium", String.valueOf(spent), "cover", img("book" + b.id),
                    "book_cover_square", img("book" + b.id)));
        }
        int offset = Math.max(0, page - 1) * limit;
        boolean more = offset + limit < data.size();
        return map("next", more ? Math.max(page, 1) + 1 : -1, "total", String.valueOf(data.size()),
                "data", page(data, offset, limit));
    }

    Object consumeDetail(User user, int bookId) {
        Book b = book(bookId);
        List<Object> data = new ArrayList<>();
        for (int i = user.purchases.size() - 1; i >= 0; i--) {
            Purchase p = user.purchases.get(i);
            if (p.chapter.book == b) {
                data.add(map("id", p.id, "episode_id", p.chapter.id, "index", p.chapter.index, "title", p.chapter.title,
                        "amount", p.coins, "amount_premium", p.premium, "timestamp", p.time / 1000));
            }
        }
        return map("total", data.size(), "data", data);
    }

    /** Purchases summed per book, newest first; next_id is the 1-based position of the next page. */
    Object consumeRecords(User user, int nextId, int type) {
        Map<Book, int[]> byBook = new LinkedHashMap<>();
        Map<Book, Long> latest = new HashMap<>();
        if (type == 1) {
            for (int i = user.purchases.size() - 1; i >= 0; i--) {
                Purchase p = user.purchases.get(i);
                int[] sums = byBook.computeIfAbsent(p.chapter.book, k -> new int[2]);
                sums[0] += p.coins + p.premium;
                sums[1]++;
                latest.putIfAbsent(p.chapter.book, p.time);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<Book, int[]> e : byBook.entrySet()) {
            Book b = e.getKey();
            data.add(map("id", (int) b.id, "amount", e.getValue()[0], "purchase_count", e.getValue()[1],
                    "cover", img("book" + b.id), "timestamp", latest.get(b) / 1000));
        }
        int from = Math.max(1, nextId) - 1;
        int next = from + 10 < data.size() ? from + 11 : -1;
        return map("total", data.size(), "next_id", next, "data", page(data, from, 10));
    }

    // ---- recharge and orders (nothing here marks an order paid: only the seeded history is)

    Object rechargeList() {
        List<Object> out = new ArrayList<>();
        for (Tier t : tiers) {
            out.add(map("order_fee", t.fee, "coin", t.coin, "premium", t.premium, "discount_premium", 0,
                    "currency", "CNY", "type", 1));
        }
        return out;
    }

    private Order newOrder(User user, Tier tier, int channel) {
        Order order = new Order();
        order.id = sequence++;
        order.orderId = String.format(Locale.ROOT, "AO%d%04d", now() / 1000, order.id);
        order.user = user;
        order.tier = tier;
        order.channel = channel;
        order.created = now();
        orders.put(order.orderId, order);
        return order;
    }

    Object createOrder(User user, String fee, String channel, String type) {
        Tier tier = null;
        for (Tier t : tiers) {
            if (String.valueOf(t.fee).equals(fee == null ? null : fee.trim())) {
                tier = t;
            }
        }
        if (tier == null || !"1".equals(type)) {
            throw fail(50002, "充值金额无效");
        }
        if (!"17".equals(channel) && !"20".equals(channel)) {
            throw fail(50003, "支付方式无效");
        }
        Order order = newOrder(user, tier, Integer.parseInt(channel));
        return map("id", String.valueOf(order.id), "order_id", order.orderId);
    }

    private Order unpaidOrder(User user, String orderId, int channel) {
        Order order = orderId == null ? null : orders.get(orderId);
        if (order == null || order.user != user) {
            throw fail(50001, "订单不存在");
        }
        if (order.channel != channel) {
            throw fail(50003, "支付方式无效");
        }
        if (order.paid) {
            throw fail(50004, "订单已支付");
        }
        return order;
    }

    private String sign(String text) {
        return UUID.nameUUIDFromBytes(("stand-in-key:" + text).getBytes(java.nio.charset.StandardCharsets.UTF_8))
                .toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    Object wechatOrder(User user, String orderId) {
        Order order = unpaidOrder(user, orderId, 17);
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(now() / 1000);
        String prepay = "wx" + order.orderId;
        return map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", prepay, "packagea", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", sign(prepay + nonce + timestamp));
    }

    Object alipayOrder(User user, String orderId) {
        Order order = unpaidOrder(user, orderId, 20);
        String info = "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + order.orderId
                + "&total_amount=" + order.tier.fee + ".00&subject=" + order.tier.coin + "coins";
        return map("order", info + "&sign=" + sign(info));
    }

    Object payLog(User user, String start, int limit) {
        List<Object> data = new ArrayList<>();
        List<Order> paid = orders.values().stream().filter(o -> o.user == user && o.paid).collect(Collectors.toList());
        Collections.reverse(paid);
        for (Order o : paid) {
            data.add(map("id", o.id, "order_id", o.orderId, "amount", o.tier.fee, "channel", o.channel == 17 ? "微信支付" : "支付宝",
                    "order_coin", String.valueOf(o.tier.coin), "order_premium", String.valueOf(o.tier.premium),
                    "timestamp", o.created / 1000));
        }
        int from = start != null && start.matches("\\d{1,9}") ? Integer.parseInt(start) : 0;
        return map("total", data.size(), "next_id", from + limit < data.size() ? from + limit : -1,
                "data", page(data, from, limit));
    }

    Object redeem(User user, String code) {
        String key = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        Integer coins = redeemCodes.get(key);
        if (coins == null) {
            throw fail(30001, "兑换码无效");
        }
        if (!usedCodes.add(key)) {
            throw fail(30002, "兑换码已被使用");
        }
        user.coins += coins;
        user.coinsTotal += coins;
        return map("receive", true);
    }

    // ---- gift points, sign-in and welfare tasks

    private void grantPremium(User user, int coin, String type, String target) {
        Premium p = new Premium();
        p.id = sequence++;
        p.coin = coin;
        p.remain = coin;
        p.type = type;
        p.target = target;
        p.created = now();
        p.end = p.created + PREMIUM_DAYS * 86400_000L;
        user.premiums.add(p);
    }

    Object premiumLog(User user, int limit, int offset) {
        List<Object> out = new ArrayList<>();
        for (int i = user.premiums.size() - 1; i >= 0; i--) {
            Premium p = user.premiums.get(i);
            int remain = p.end > now() ? p.remain : 0;
            out.add(map("id", String.valueOf(p.id), "order_id", "", "type", p.type, "target_id", p.target,
                    "user_id", String.valueOf(user.id), "premium_coin", String.valueOf(p.coin),
                    "premium_remain", String.valueOf(remain), "premium_create", date(p.created),
                    "premium_end", date(p.end), "premium_create_timestamp", (int) (p.created / 1000),
                    "premium_end_timestamp", (int) (p.end / 1000)));
        }
        return page(out, offset, limit);
    }

    private int streak(User user, LocalDate from) {
        int days = 0;
        while (user != null && user.signDays.contains(from.minusDays(days))) {
            days++;
        }
        return days;
    }

    /** Today's place in the seven-day cycle: 0-based, counting an unbroken streak. */
    private int slot(User user) {
        LocalDate today = LocalDate.now();
        boolean signed = user != null && user.signDays.contains(today);
        return signed ? (streak(user, today) - 1) % 7 : streak(user, today.minusDays(1)) % 7;
    }

    Object signList(User user) {
        LocalDate today = LocalDate.now();
        int slot = slot(user);
        LocalDate start = today.minusDays(slot);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = start.plusDays(i);
            boolean signed = user != null && user.signDays.contains(day);
            list.add(map("date", day.toString(), "signed_day", i + 1, "premium", SIGN_REWARDS[i],
                    "final_premium", SIGN_REWARDS[i], "icon_url", "", "status", signed ? "signed" : "unsigned"));
        }
        return map("background_url", img("welfare"), "today_premium", SIGN_REWARDS[slot],
                "tomorrow_premium", SIGN_REWARDS[(slot + 1) % 7],
                "receive", user != null && user.signDays.contains(today), "list", list);
    }

    Object sign(User user) {
        LocalDate today = LocalDate.now();
        if (user.signDays.contains(today)) {
            throw fail(20001, "今日已签到");
        }
        int slot = slot(user);
        user.signDays.add(today);
        grantPremium(user, SIGN_REWARDS[slot], "签到奖励", today.toString());
        return welfare(user);
    }

    private String taskKey(Task t) {
        return t.daily ? t.id + "@" + LocalDate.now() : String.valueOf(t.id);
    }

    private int progress(User user, Task t) {
        return t.id == 2002 ? (int) Math.min(t.max, user.listenSeconds.getOrDefault(LocalDate.now(), 0L) / 60) : 0;
    }

    private boolean done(User user, Task t) {
        switch (t.id) {
            case 2002: return progress(user, t) >= t.max;
            case 3001: return user.phone != null;
            case 3002: return !user.purchases.isEmpty();
            default: return user.tasksDone.contains(taskKey(t));
        }
    }

    private String status(User user, Task t) {
        if (user == null || !done(user, t)) {
            return "hang_in_the_air";
        }
        return user.tasksClaimed.contains(taskKey(t)) ? "already_received" : "receive";
    }

    Object welfare(User user) {
        List<Object> daily = new ArrayList<>();
        List<Object> once = new ArrayList<>();
        for (Task t : tasks) {
            Map<String, Object> bean = map("id", String.valueOf(t.id), "task_name", t.name, "desc", t.desc,
                    "icon", img("task" + t.id), "action", t.action, "action_name", t.actionName,
                    "reward_value", String.valueOf(t.reward), "unit", "积分", "status_code", status(user, t));
            if (t.daily) {
                bean.put("max", t.max);
                bean.put("progress", user == null ? 0 : progress(user, t));
                bean.put("progress_unit", t.unit);
                daily.add(bean);
            } else {
                once.add(bean);
            }
        }
        return map("sign", user != null && user.signDays.contains(LocalDate.now()), "welfare_list", daily,
                "once_welfare_list", once);
    }

    Object welfareTasks(String group, User user) {
        if (!WELFARE_GROUP.equals(group)) {
            throw fail(40003, "未知的任务组");
        }
        return welfare(user);
    }

    private Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) {
                return t;
            }
        }
        throw fail(40003, "任务不存在");
    }

    /** Sharing is done when the app says so; the other tasks are done by what the user did. */
    Object completeTask(User user, int id) {
        Task t = task(id);
        if ("share".equals(t.action)) {
            user.tasksDone.add(taskKey(t));
        }
        boolean done = done(user, t);
        return map("code", done ? 1 : 0, "desc", done ? "任务已完成" : "任务进行中");
    }

    Object claimTask(User user, int id) {
        Task t = task(id);
        String status = status(user, t);
        if ("already_received".equals(status)) {
            throw fail(20003, "奖励已领取");
        }
        if (!"receive".equals(status)) {
            throw fail(20002, "任务未完成");
        }
        user.tasksClaimed.add(taskKey(t));
        grantPremium(user, t.reward, t.name, String.valueOf(t.id));
        return map("message", "领取成功，获得" + t.reward + "积分");
    }
}
