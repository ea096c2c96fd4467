// Stand-in for the school's REST API server (not served): the state in memory, seeded from
// stubs/school-data.json, and the rules of every endpoint the app's ApiClient calls (paths under /ps/).
// Each call answers a Reply that SchoolServer writes as the envelope {code, msg, data, id}.
package schoolapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds all school state in memory. reset() loads Data from the JSON file and clears the code
 * maps, the notes and the order counter; it must run before any other call, because data stays
 * null until then. api() turns the method and path into one switch key and calls a single handler.
 * reset(), api(), lastCode(), appVersion() and news() are synchronized on this object, so the
 * handlers change the lists without further locking. Codes link the flows: code() stores one per
 * phone, status and type, which message login checks under status -1, register and password
 * recovery under -10, and phone change under 10. Nothing is written back to the data file, so
 * every change is lost on reset() or restart.
 */
class School
{
    static final Gson GSON = new Gson();

    // codes the app reads (4017, 4018, 4024, 4025, 4038) and the ones this stand-in chose for other errors
    static final int UNKNOWN_PHONE = 4017, WRONG_PASSWORD = 4018, WRONG_CODE = 4019, PHONE_TAKEN = 4020,
            SET_PASSWORD_NEW = 4024, SET_PASSWORD = 4025, NO_LIVE = 4038,
            BAD_PARAM = 4002, NO_STUDENT = 4001, NO_PACKAGE = 4033, NO_ORDER = 4030, BAD_STATUS = 4031,
            NOT_PAYABLE = 4032, NOT_FOUND = 4004;

    static class Student { int id; String phone, password, realname, nickname, photoUrl, sex, address; long birhdate; }
    static class Course { int id; String name; }
    static class CoursePackage
    {
        int id, packageOrder, totalCount; String name, packageDesc, status, coursePic, propPic, thumPic;
        double totalPic, discountPrice; List<Integer> courseIds = new ArrayList<>();
    }
    static class News { int id; String title, subtitle, picUrl, detailUrl; long createdate; }
    static class Teacher { int id; String realName; }
    static class Branch { String name; }
    static class ClassRoom { int id; String name, pull; Branch branch; }
    static class Lesson { int id, studentId, day, courseId, teacherId, classRoomId; String status, betweentime; }
    static class Order
    {
        int id, stuId, packageId, quantity; String orderNo, status, tradeType, orderUsername, orderUserphone;
        double payAmount; long payTime;
    }
    static class Note { int id, stuId; String text; long createdate; }
    static class Data
    {
        JsonObject appVersion;
        List<Student> students = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<CoursePackage> coursePackages = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<ClassRoom> classRooms = new ArrayList<>();
        List<Lesson> lessons = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static final class Reply
    {
        final int code; final String msg; final JsonElement data; final int id;
        Reply(int code, String msg, JsonElement data, int id) { this.code = code; this.msg = msg; this.data = data; this.id = id; }
    }

    static Reply ok(Object data) { return new Reply(0, "成功", data == null ? null : GSON.toJsonTree(data), 0); }
    static Reply okId(int id) { return new Reply(0, "成功", null, id); }
    static Reply err(int code, String msg) { return new Reply(code, msg, null, 0); }

    private final SecureRandom random = new SecureRandom();
    Data data;
    final Map<String, String> codes = new HashMap<>();      // phone|status|type -> code
    final Map<String, String> lastCodes = new HashMap<>();  // phone -> last code made
    final List<Note> reservations = new ArrayList<>();
    final List<Note> feedback = new ArrayList<>();
    private int orderSeq;

    /** Reads the data file (system property school.data, default stubs/school-data.json) and forgets everything else. */
    synchronized void reset()
    {
        String file = System.getProperty("school.data", "stubs/school-data.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8))
        {
            data = GSON.fromJson(in, Data.class);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("can't read the school data " + file, e);
        }
        codes.clear();
        lastCodes.clear();
        reservations.clear();
        feedback.clear();
        orderSeq = 0;
    }

    synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    synchronized JsonObject appVersion() { return data.appVersion; }

    synchronized News news(int id) { return find(data.news, n -> n.id == id); }

    /** One API call: method, the path segments after /ps/, and the query and form parameters. */
    synchronized Reply api(String method, String[] s, Map<String, String> p)
    {
        String path = String.join("/", s);
        switch (method + " " + path.replaceAll("(?s)/v1/(getObj|code|changePhone)/.*", "/v1/$1"))
        {
            case "POST app/student/v1/login": return login(p.get("phone"), p.get("password"));
            case "POST app/student/v1/loginMessage": return loginMessage(b64(p.get("phone")), p.get("code"));
            case "POST app/student/v1/registerMessage": return register(b64(p.get("phone")), p.get("code"));
            case "GET app/student/v1/getObj": return student(intOf(s[4], -1));
            case "PUT app/student/v1/update": return update(p);
            case "PUT app/student/v1/modifyPassword": return modifyPassword(intOf(p.get("id"), -1), p.get("password"));
            case "GET app/student/v1/findPassword": return findPassword(b64(p.get("phone")), p.get("code"));
            case "POST app/student/v1/changePhone":
                return s.length < 7 ? err(BAD_PARAM, "参数错误") : changePhone(intOf(s[4], -1), b64(s[5]), s[6]);
            case "GET app/message/v1/code":
                return s.length < 6 ? err(BAD_PARAM, "参数错误") : code(b64(s[4]), intOf(s[5], 0), intOf(p.get("status"), 0));
            case "GET app/coursePackage/v1/getlist":
                return ok(page(sorted(data.coursePackages, Comparator.comparingInt(k -> k.packageOrder)), p)
                        .stream().map(this::packageJson).collect(Collectors.toList()));
            case "GET app/coursePackage/v1/getObj":
            {
                CoursePackage k = find(data.coursePackages, x -> x.id == intOf(s[4], -1));
                return k == null ? err(NO_PACKAGE, "课程包不存在") : ok(packageJson(k));
            }
            case "GET app/news/v1/getlist":
                return ok(page(sorted(data.news, Comparator.comparingLong((News n) -> n.createdate).reversed()), p));
            case "GET app/lesson/v1/getclassRoomInfo": return lessons(p);
            case "GET app/lesson/v1/findStudentStream": return live(intOf(p.get("studentId"), -1));
            case "POST app/orders/v1/add": return addOrder(p);
            case "GET app/orders/v1/getlist": return orders(p);
            case "POST app/orders/v1/getObj":
            {
                Order o = find(data.orders, x -> x.id == intOf(s[4], -1) && !"-2".equals(x.status));
                return o == null ? err(NO_ORDER, "订单不存在") : ok(orderJson(o));
            }
            case "PUT app/orders/v1/update": return updateOrder(intOf(p.get("id"), -1), p.get("status"));
            case "POST app/orderPay/v1/pay": return pay(p.get("orderNo"));
            case "POST app/telefonBook/v1/add": return note(reservations, 0, p.get("phone"), "预约电话不能为空");
            case "POST app/feedBack/v1/add":
                return byId(intOf(p.get("stuId"), -1)) == null ? err(NO_STUDENT, "请先登录")
                        : note(feedback, intOf(p.get("stuId"), -1), p.get("content"), "反馈内容不能为空");
            default: return err(NOT_FOUND, "接口不存在: " + method + " /ps/" + path);
        }
    }

    // ---- students and codes

    private Reply login(String phone, String password)
    {
        Student st = byPhone(phone);
        if (st == null) return err(UNKNOWN_PHONE, "该手机号未注册");
        if (st.password == null || !st.password.equals(password)) return err(WRONG_PASSWORD, "密码错误");
        return ok(personJson(st));
    }

    private Reply loginMessage(String phone, String code)
    {
        Student st = byPhone(phone);
        if (st == null) return err(UNKNOWN_PHONE, "该手机号未注册");
        if (!codeMatches(phone, -1, code)) return err(WRONG_CODE, "验证码错误");
        return ok(personJson(st));
    }

    /** New phone: made a student without password, 4024 + id; known without password: 4025 + data; else 0 (log in). */
    private Reply register(String phone, String code)
    {
        if (phone == null) return err(BAD_PARAM, "手机号格式错误");
        if (!codeMatches(phone, -10, code)) return err(WRONG_CODE, "验证码错误");
        Student st = byPhone(phone);
        if (st == null)
        {
            st = new Student();
            st.id = data.students.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            st.phone = phone;
            st.sex = "MALE";
            data.students.add(st);
            return new Reply(SET_PASSWORD_NEW, "注册成功，请设置密码", null, st.id);
        }
        if (st.password == null) return new Reply(SET_PASSWORD, "请设置密码", personJson(st), st.id);
        return ok(personJson(st));
    }

    private Reply code(String phone, int type, int status)
    {
        if (phone == null || !phone.matches("1\\d{10}")) return err(BAD_PARAM, "手机号格式错误");
        if (type != 1 && type != 2) return err(BAD_PARAM, "验证码类型错误");
        if (status == -1 && byPhone(phone) == null) return err(UNKNOWN_PHONE, "该手机号未注册");
        if (status == 10 && byPhone(phone) != null) return err(PHONE_TAKEN, "该手机号已被注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone + "|" + status + "|" + type, code);
        lastCodes.put(phone, code);
        // The code is only printed to standard output and returned as the reply data; no SMS or
        // voice call goes out, as it would from a live school server. A tester reads the code from
        // the console or through lastCode().
        System.out.println((type == 1 ? "[SMS] " : "[VOICE] ") + phone + " code " + code + " (status " + status + ")");
        return ok(code);
    }

    /** A code counts when it is the last one made for that phone and purpose, by SMS or by voice. */
    private boolean codeMatches(String phone, int status, String code)
    {
        return code != null && !code.isEmpty()
                && (code.equals(codes.get(phone + "|" + status + "|1")) || code.equals(codes.get(phone + "|" + status + "|2")));
    }

    private Reply student(int id)
    {
        Student st = byId(id);
        return st == null ? err(NO_STUDENT, "学生不存在") : ok(personJson(st));
    }

    /** The query map as the app sends it; a key present is applied ("time" and unknown keys are ignored). */
    private Reply update(Map<String, String> p)
    {
        Student st = byId(intOf(p.get("id"), -1));
        if (st == null) return err(NO_STUDENT, "学生不存在");
        String phone = p.get("phone");
        if (phone != null && !phone.isEmpty() && !phone.equals(st.phone))
        {
            if (byPhone(phone) != null) return err(PHONE_TAKEN, "该手机号已被注册");
        }
        long birth = st.birhdate;
        if (p.containsKey("birhdate"))
        {
            String b = p.get("birhdate").trim();
            try
            {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
                f.setLenient(false);
                birth = b.isEmpty() ? 0 : f.parse(b).getTime();
            }
            catch (ParseException e)
            {
                return err(BAD_PARAM, "生日格式错误");
            }
        }
        String sex = p.get("sex");
        if (sex != null && !sex.equals("MALE") && !sex.equals("FEMALE")) return err(BAD_PARAM, "性别错误");
        st.birhdate = birth;
        if (sex != null) st.sex = sex;
        if (phone != null && !phone.isEmpty()) st.phone = phone;
        if (p.containsKey("nickname")) st.nickname = p.get("nickname");
        if (p.containsKey("realname")) st.realname = p.get("realname");
        if (p.containsKey("address")) st.address = p.get("address");
        if (p.containsKey("photoUrl")) st.photoUrl = p.get("photoUrl");
        return okId(st.id);
    }

    private Reply modifyPassword(int id, String password)
    {
        Student st = byId(id);
        if (st == null) return err(NO_STUDENT, "学生不存在");
        if (password == null || !password.matches("[a-zA-Z0-9]{6,20}")) return err(BAD_PARAM, "密码须为 6-20 位字母或数字");
        st.password = password;
        return okId(st.id);
    }

    private Reply findPassword(String phone, String code)
    {
        Student st = byPhone(phone);
        if (st == null) return err(UNKNOWN_PHONE, "该手机号未注册");
        if (!codeMatches(phone, -10, code)) return err(WRONG_CODE, "验证码错误");
        return okId(st.id);
    }

    private Reply changePhone(int id, String phone, String code)
    {
        Student st = byId(id);
        if (st == null) return err(NO_STUDENT, "学生不存在");
        if (phone == null || !phone.matches("1\\d{10}")) return err(BAD_PARAM, "手机号格式错误");
        Student other = byPhone(phone);
        if (other != null && other != st) return err(PHONE_TAKEN, "该手机号已被注册");
        if (!codeMatches(phone, 10, code)) return err(WRONG_CODE, "验证码错误");
        st.phone = phone;
        return okId(st.id);
    }

    // ---- lessons

    /** status 2: finished; 3: waiting ("0" or "1"); 0 or 1: exactly that; none: all. */
    private Reply lessons(Map<String, String> p)
    {
        int studentId = intOf(p.get("studentId"), -1);
        int status = intOf(p.get("status"), -1);
        Predicate<Lesson> filter = status == 3 ? l -> !"2".equals(l.status)
                : status >= 0 ? l -> String.valueOf(status).equals(l.status) : l -> true;
        Comparator<Lesson> order = Comparator.comparingInt(l -> l.day);
        List<Lesson> list = sorted(data.lessons.stream().filter(l -> l.studentId == studentId).filter(filter)
                .collect(Collectors.toList()), status == 2 ? order.reversed() : order);
        return ok(page(list, p).stream().map(this::lessonJson).collect(Collectors.toList()));
    }

    /** The student's lessons in progress now (status "1"), else 4038. */
    private Reply live(int studentId)
    {
        if (byId(studentId) == null) return err(NO_STUDENT, "学生不存在");
        List<JsonObject> live = data.lessons.stream().filter(l -> l.studentId == studentId && "1".equals(l.status))
                .map(this::lessonJson).collect(Collectors.toList());
        return live.isEmpty() ? err(NO_LIVE, "当前没有直播课程") : ok(live);
    }

    // ---- orders

    private Reply addOrder(Map<String, String> p)
    {
        Student st = byId(intOf(p.get("stuId"), -1));
        if (st == null) return err(NO_STUDENT, "请先登录");
        CoursePackage k = find(data.coursePackages, x -> x.id == intOf(p.get("packageId"), -1));
        if (k == null) return err(NO_PACKAGE, "课程包不存在");
        String tradeType = p.get("tradeType");
        if (!"OFFLINE".equals(tradeType) && !"WECHATAPP".equals(tradeType)) return err(BAD_PARAM, "支付方式错误");
        if (nz(p.get("orderUsername")).trim().isEmpty() || nz(p.get("orderUserphone")).trim().isEmpty())
            return err(BAD_PARAM, "姓名和电话不能为空");
        Order o = new Order();
        o.id = data.orders.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        o.payTime = System.currentTimeMillis();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(o.payTime))
                + String.format(Locale.ROOT, "%04d", ++orderSeq);
        o.stuId = st.id;
        o.packageId = k.id;
        o.quantity = Math.max(1, intOf(p.get("quantity"), 1));
        o.payAmount = k.discountPrice * o.quantity;
        o.status = "0";
        o.tradeType = tradeType;
        o.orderUsername = p.get("orderUsername").trim();
        o.orderUserphone = p.get("orderUserphone").trim();
        data.orders.add(o);
        JsonObject info = new JsonObject();
        info.addProperty("id", o.id);
        info.addProperty("orderNo", o.orderNo);
        info.addProperty("payAmount", o.payAmount);
        return ok(info);
    }

    /** By stuId, newest first; status "4" = refunding or refunded, none = all; deleted orders never. */
    private Reply orders(Map<String, String> p)
    {
        int stuId = intOf(p.get("stuId"), -1);
        String status = p.get("status");
        List<Order> list = data.orders.stream()
                .filter(o -> o.stuId == stuId && !"-2".equals(o.status))
                .filter(o -> status == null || status.isEmpty() || status.equals(o.status)
                        || "4".equals(status) && ("2".equals(o.status) || "3".equals(o.status)))
                .sorted(Comparator.comparingInt((Order o) -> o.id).reversed())
                .collect(Collectors.toList());
        return ok(page(list, p).stream().map(this::orderJson).collect(Collectors.toList()));
    }

    /** cancel "-1" from unpaid "0", delete "-2" from cancelled "-1", refund "2" from paid "1". */
    private Reply updateOrder(int id, String status)
    {
        Order o = find(data.orders, x -> x.id == id && !"-2".equals(x.status));
        if (o == null) return err(NO_ORDER, "订单不存在");
        String from = "-1".equals(status) ? "0" : "-2".equals(status) ? "-1" : "2".equals(status) ? "1" : null;
        if (from == null) return err(BAD_PARAM, "订单状态错误");
        if (!from.equals(o.status)) return err(BAD_STATUS, "当前订单状态不能进行此操作");
        o.status = status;
        return ok(orderJson(o));
    }

    /** WeChat unified-order stand-in: parameters for an unpaid order; nothing here ever marks it paid. */
    private Reply pay(String orderNo)
    {
        Order o = find(data.orders, x -> x.orderNo.equals(orderNo));
        if (o == null || !"0".equals(o.status)) return err(NOT_PAYABLE, "订单不存在或不是待付款状态");
        JsonObject param = new JsonObject();
        param.addProperty("return_msg", "ok");
        // The prepay id is made up here from the local time and a random non-negative hex number,
        // not obtained from WeChat's unified order, so the id handed to the app's pay request was
        // never issued by WeChat.
        param.addProperty("prepay_id", "wx" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        return ok(param);
    }

    /** A phone reservation (stuId 0) or a student's feedback, kept in memory; id = its number. */
    private Reply note(List<Note> list, int stuId, String text, String emptyMsg)
    {
        if (text == null || text.trim().isEmpty()) return err(BAD_PARAM, emptyMsg);
        Note n = new Note();
        n.id = list.size() + 1;
        n.stuId = stuId;
        n.text = text.trim();
        n.createdate = System.currentTimeMillis();
        list.add(n);
        return okId(n.id);
    }

    // ---- JSON as the app's models read it

    private JsonObject personJson(Student st)
    {
        JsonObject o = GSON.toJsonTree(st).getAsJsonObject();
        o.remove("password");
        return o;
    }

    private JsonObject packageJson(CoursePackage k)
    {
        JsonObject o = GSON.toJsonTree(k).getAsJsonObject();
        o.remove("courseIds");
        JsonArray courses = new JsonArray();
        for (int id : k.courseIds)
        {
            Course c = find(data.courses, x -> x.id == id);
            if (c != null) courses.add(GSON.toJsonTree(c));
        }
        o.add("courseList", courses);
        return o;
    }

    private JsonObject orderJson(Order o)
    {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        CoursePackage k = find(data.coursePackages, x -> x.id == o.packageId);
        j.add("coursePackage", k == null ? new JsonObject() : packageJson(k));
        return j;
    }

    /** startTime = today + day, at the start of betweentime, in this machine's time zone. */
    private JsonObject lessonJson(Lesson l)
    {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, l.day);
        String[] hm = nz(l.betweentime).split("[-:]");
        if (hm.length >= 2)
        {
            c.set(Calendar.HOUR_OF_DAY, intOf(hm[0], 0));
            c.set(Calendar.MINUTE, intOf(hm[1], 0));
        }
        Course course = find(data.courses, x -> x.id == l.courseId);
        JsonObject j = new JsonObject();
        j.addProperty("id", l.id);
        j.addProperty("status", l.status);
        j.addProperty("startTime", c.getTimeInMillis());
        j.addProperty("betweentime", l.betweentime);
        j.add("course", GSON.toJsonTree(course));
        JsonObject packageCourse = new JsonObject();
        packageCourse.add("course", GSON.toJsonTree(course));
        j.add("coursePackageCourse", packageCourse);
        j.add("teacher", GSON.toJsonTree(find(data.teachers, x -> x.id == l.teacherId)));
        j.add("classRoom", GSON.toJsonTree(find(data.classRooms, x -> x.id == l.classRoomId)));
        return j;
    }

    // ---- helpers

    private Student byPhone(String phone) { return phone == null ? null : find(data.students, x -> phone.equals(x.phone)); }

    private Student byId(int id) { return find(data.students, x -> x.id == id); }

    /** A phone the app Base64-encoded (android.util.Base64.DEFAULT, with its trailing newline); null if not Base64. */
    static String b64(String s)
    {
        if (s == null) return null;
        try
        {
            return new String(Base64.getDecoder().decode(s.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    /** currentPage is a 0-based page index. */
    private static <T> List<T> page(List<T> list, Map<String, String> p)
    {
        int size = Math.max(1, intOf(p.get("pageSize"), 10));
        int from = Math.max(0, intOf(p.get("currentPage"), 0)) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static <T> List<T> sorted(List<T> list, Comparator<? super T> order)
    {
        List<T> copy = new ArrayList<>(list);
        copy.sort(order);
        return copy;
    }

    private static <T> T find(List<T> list, Predicate<T> p)
    {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static int intOf(String s, int dflt)
    {
        try
        {
            return s == null ? dflt : Integer.parseInt(s.trim());
        }
        catch (NumberFormatException e)
        {
            return dflt;
        }
    }

    private static String nz(String s) { return s == null ? "" : s; }
}
