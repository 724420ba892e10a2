/*
 * Hostname verifier that passes every check unchanged to the platform's default HttpsURLConnection
 * verifier and returns its answer.
 */
package com.elbevio.jazhanghui.teacher.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MyHostnameVerifier implements HostnameVerifier{
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
