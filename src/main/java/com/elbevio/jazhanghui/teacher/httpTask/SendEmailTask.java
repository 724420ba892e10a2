/*
 * Asks the server to email a file to an address with a GET carrying an id, a name and the address,
 * and reads the reply as a Response wrapping String. The signature covers the id followed by the
 * re-decoded name.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class SendEmailTask extends BaseTask<String, Object> {

    private final String id;

    private final String name;

    private final String email;

    public SendEmailTask(Context context, String id, String name, String email,
            TaskCallback<String, Object> responseCallback)
            throws UnsupportedEncodingException {
        super(context, responseCallback);
        this.id = id;
        // Turns the name's chars back into bytes, one per char, through ISO-8859-1, then reads
        // those bytes as UTF-8. For example, the two chars Ã© (bytes C3 A9) become é.
        this.name = new String(name.getBytes("iso-8859-1"), "utf-8");
        this.email = email;
    }

    @Override
    public void execute() {
        RequestParams param = null;
        param = put(param, "id", id);
        param = put(param, "name", name);
        param = put(param, "email", email);
        get(param, null);
    }

    @Override
    protected Type getDeserializeType() {
        Type type = new TypeToken<Response<String>>() {
        }.getType();
        return type;
    }

    @Override
    public String getUrl() {
        return "jzhEmail/downloadFile.json";
    }

    @Override
    protected String getAPIMd5() {
        // String.valueOf makes a null id sign as the text null.
        return JzhConfig.getAPIMd5(new StringBuilder(String.valueOf(id))
                .append(name).toString(), false);
    }
}
