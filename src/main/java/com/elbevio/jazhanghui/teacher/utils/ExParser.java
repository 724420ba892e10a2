/*
 * Turns emoticon tags written in text into inline images. The constructor splits the paired
 * tag/number table into parallel arrays, then builds a regex matching any tag and a map from tag
 * to number. addSmileySpans uses both to cover each tag with an ImageSpan. Its drawable is found
 * by reflection as the R.drawable field named "ex" plus the number. One instance is kept
 * statically, created from the first context passed in.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.elbevio.jazhanghui.teacher.activity.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExParser {

	private Context mContext = null;
	private static ExParser sInstance = null;
	private Pattern mPattern = null;
	private HashMap<String, Integer> mSmileyTextToId = null;

	/**
	 * initSmileyIds must run first, because buildPattern and buildSmileyRes read the arrays it
	 * fills. mSmileyArrays is already set at this point, since field initializers run before the
	 * constructor body.
	 */
	private ExParser(Context context) {
		mContext = context;
		initSmileyIds();
		mPattern = buildPattern();
		mSmileyTextToId = buildSmileyRes();
	}

	public static ExParser getInstance(Context context) {
		// Not synchronized. Later calls ignore their context argument and reuse the instance built
		// from the first one.
		if (sInstance == null) {
			sInstance = new ExParser(context);
		}
		return sInstance;
	}

	// 表情文本与表情编号成对排列
	private final String[] mSmileyArrays = new String[]{"[大笑]", "301",
			"[吐舌]", "302", "[微笑]", "303",
			"[发呆]", "304", "[调皮]", "305",
			"[傻笑]", "306", "[困惑]", "307",
			"[难过]", "308", "[酷帅]", "309",
			"[邪恶]", "310", "[惊讶]", "311",
			"[愤怒]", "312",
			"[太棒了]", "501", "[表现积极]", "502",
			"[有进步]", "503", "[奖杯]", "504",
			"[勇于思考]", "505", "[作业认真]", "506",
			"[要仔细]", "507", "[奖状]", "508",
			"[点赞]", "601"
	};

	private int[] mSmileyIds = null;
	private String[] mSmileyTexts = null;

	private void initSmileyIds() {
		// Even indexes hold the tag and odd ones its number. So "[大笑]","301" becomes
		// mSmileyTexts[0] and mSmileyIds[0] = 301.
		mSmileyIds = new int[mSmileyArrays.length / 2];
		mSmileyTexts = new String[mSmileyArrays.length / 2];
		for (int i = 0; i < mSmileyArrays.length / 2; i++) {
			mSmileyTexts[i] = mSmileyArrays[i * 2];
			mSmileyIds[i] = Integer.parseInt(mSmileyArrays[i * 2 + 1]);
		}
	}

	public int[] getSmileyIDs() {
		return mSmileyIds;
	}

	public int getSmileyResourceId(int smileyId) {
		String idString = "ex" + Integer.toString(smileyId);
		int id = getResId(idString, mContext, R.drawable.class);
		return id;
	}

	private static int getResId(String variableName, Context context, Class<?> c) {
		int ID = -1;
		try {
			Field idField = c.getDeclaredField(variableName);
			// The argument to getInt is ignored for a static field such as those in R. Any lookup
			// failure leaves the result at -1.
			ID = idField.getInt(idField);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ID;
	}

	public String[] getSmileyTexts() {
		return mSmileyTexts;
	}

	Drawable getSmileyDrawable(int id) {
		return mContext.getResources().getDrawable(getSmileyResourceId(id));
	}

	private HashMap<String, Integer> buildSmileyRes() {
		HashMap<String, Integer> smileyTextToId = new HashMap<String, Integer>(mSmileyIds.length);
		for (int i = 0; i < mSmileyIds.length; i++) {
			smileyTextToId.put(mSmileyTexts[i], mSmileyIds[i]);
		}
		return smileyTextToId;
	}

	private Pattern buildPattern() {
		// Each tag is quoted because [ and ] are regex metacharacters. The trailing '|' is then
		// replaced by ')', giving (tag1|tag2|...).
		StringBuilder patternString = new StringBuilder(mSmileyTexts.length * 3);
		patternString.append('(');
		for (String s : mSmileyTexts) {
			patternString.append(Pattern.quote(s));
			patternString.append('|');
		}
		patternString.replace(patternString.length() - 1, patternString.length(), ")");
		return Pattern.compile(patternString.toString());
	}

	public Spannable addSmileySpans(CharSequence text) {
		if (text == null)
			text = "";
		final SpannableStringBuilder builder = new SpannableStringBuilder(text);
		final Matcher matcher = mPattern.matcher(text);
		while (matcher.find()) {
			// Every match comes from the same tag list as the map, so the lookup always finds a
			// number.
			final int id = mSmileyTextToId.get(matcher.group());
			Drawable drawable = mContext.getResources().getDrawable(getSmileyResourceId(id));
			// Bounds are set to the intrinsic size because ImageSpan draws the drawable within its
			// bounds.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(drawable);
			builder.setSpan(span, matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	public boolean isMatched(CharSequence txt) {
		boolean result = false;
		if (txt != null) {
			Matcher m = mPattern.matcher(txt);
			if (m != null) {
				// matches() requires the whole text to be exactly one tag; text that merely
				// contains a tag gives false.
				result = m.matches();
			}
		}
		return result;
	}
}
