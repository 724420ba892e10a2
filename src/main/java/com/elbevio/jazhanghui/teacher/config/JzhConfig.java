package com.elbevio.jazhanghui.teacher.config;

import com.elbevio.jazhanghui.teacher.utils.MD5;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址、签名等全局配置
 * <p>
 * Every address is derived from one setting, the system property "jzh.server" (default
 * "http://127.0.0.1:8360/"), so the whole app can be pointed at another server without a rebuild.
 */
public class JzhConfig {

    /**
     * 运行模式, 由init设置; 1 表示不做统计上报(见UMengStatisHelper), 其它值正常上报
     */
    public static int mode = 2;

    /**
     * 听云 license key (placeholder, the real key is not part of the source)
     */
    public static String tingYunKey = "YOUR_TINGYUN_KEY";

    /**
     * 服务器根地址, 以"/"结尾
     */
    public static String serverPath;

    /**
     * 老接口地址, BaseTask及parser使用
     */
    public static String basePath;

    /**
     * 新接口地址, BaseFiveTask使用
     */
    public static String baseFivePath;

    /**
     * 业务日志接口地址, BaseLogsBussinessTask使用
     */
    public static String baseLogsBussinessPath;

    /**
     * 签名用的密钥 (placeholder, the same one BaseFiveTask appends)
     */
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    static {
        // Paths are set even if init is never called.
        initPaths();
    }

    /**
     * 初始化配置, Application启动时调用
     *
     * @param runMode 运行模式, 1 表示关闭统计
     */
    public static void init(int runMode) {
        mode = runMode;
        // The paths are rebuilt from the property, so a value set after init needs another init
        // call.
        initPaths();
    }

    /**
     * Reads "jzh.server" again, so a value set before init is picked up.
     */
    private static void initPaths() {
        String server = System.getProperty("jzh.server", "http://127.0.0.1:8360/");
        // A server value without a trailing slash gets one, so basePath is always server + "api/"
        // and never misses the separator.
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        serverPath = server;
        basePath = server + "api/";
        baseFivePath = server + "api5/";
        baseLogsBussinessPath = server + "logs/";
    }

    /**
     * 老接口完整地址, 如 getBaseServiceUrl("parent/parentDirectMessages", "addMsg") 得到
     * basePath + "parent/parentDirectMessages/addMsg.json"
     */
    public static String getBaseServiceUrl(String module, String action) {
        return basePath + module + "/" + action + ".json";
    }

    /**
     * 请求签名: value (+ token) + 密钥 的 MD5
     *
     * @param value     参与签名的请求值, null 当作 ""
     * @param withToken 为true时当前用户的token也参与签名
     */
    public static String getAPIMd5(String value, boolean withToken) {
        StringBuilder sb = new StringBuilder();
        if (value != null) {
            sb.append(value);
        }
        // With no token, the signature is the same as for withToken false.
        if (withToken) {
            String token = XESUserInfo.getInstance().token;
            if (token != null) {
                sb.append(token);
            }
        }
        // The order is value, then token, then secret; changing it changes every signature.
        sb.append(APP_SECRET);
        return MD5.getMD5Str(sb.toString());
    }

    /**
     * 同步请求(HttpRequestFactory)使用的通用头, 与BaseTask的通用头相同
     *
     * @param md5       签名
     * @param withToken 为true时带上当前用户的token
     */
    public static Header[] getHeaders(String md5, boolean withToken) {
        List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader("plat", "android"));
        headers.add(new BasicHeader("sys", "jzh"));
        headers.add(new BasicHeader("key", "com.elbevio.jzh"));
        // The md5 header is always sent, empty when md5 is null.
        headers.add(new BasicHeader("md5", md5 == null ? "" : md5));
        if (withToken) {
            String token = XESUserInfo.getInstance().token;
            // An empty token is left out here and adds nothing to getAPIMd5's signature, so the
            // headers and the signature stay consistent.
            if (token != null && token.length() > 0) {
                headers.add(new BasicHeader("token", token));
            }
        }
        return headers.toArray(new Header[headers.size()]);
    }

    /**
     * 本地产生的请求状态
     */
    public enum ResponseStatus {
        /**
         * 网络错误, 请求没有得到服务器的回应
         */
        STATUSCODE_NETWORK_ERROR("-1", "网络连接失败");

        public final String code;
        public final String message;

        ResponseStatus(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
