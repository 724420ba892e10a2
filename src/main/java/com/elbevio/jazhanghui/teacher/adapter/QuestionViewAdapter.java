/*
 * Builds one pager page per multiple-choice question and reports which letter the user taps. Each
 * page shows the question stem and up to four options, all rendered from HTML, and highlights the
 * answer already stored. Tapping an option writes that letter into the shared QuestionInfo and
 * asks the registered callback for the next position. Once a question is submitted, its options
 * are hidden and the page shows the right answer, the user's answer, the analysis, answer
 * statistics and an optional video link instead. Inline HTML images come from a file cache, or are
 * downloaded into it on a background thread and then swapped into a placeholder on the UI thread.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.WebViewVideoActivity;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.utils.ChartHelper;
import com.elbevio.jazhanghui.teacher.utils.FileCache;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.URLDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

@NBSInstrumented
public class QuestionViewAdapter extends PagerAdapter{

	/**
	 * Tag passed to every log call in this adapter.
	 */
	private static final String 										TAG							= QuestionViewAdapter.class.getSimpleName();
	
	/**
	 * Index 0 to 3 stands for options A to D in both arrays; optionBg holds the normal badge
	 * backgrounds and optionBgDown the selected ones.
	 */
	private final int[] 			optionBg 				= { R.drawable.option_a, R.drawable.option_b, R.drawable.option_c, R.drawable.option_d };
	private final int[] 			optionBgDown 			= { R.drawable.option_a_down, R.drawable.option_b_down, R.drawable.option_c_down, R.drawable.option_d_down };

	/**
	 * The adapter keeps the caller's list itself, so answers written by the click handlers are
	 * visible to whoever else holds that list.
	 */
	private final Context 											context;
	private final List<QuestionInfo> 								questionList;
	private final LayoutInflater 									mInflater, mOptionInflater;
	/**
	 * Cache of downloaded question images, looked up by image URL under the given relative
	 * directory.
	 */
	private FileCache 					fileCache;
	
	/**
	 * Only the page built by the latest instantiateItem call is held here; each new page
	 * overwrites it.
	 */
	private View questionInfoView;
	
	/**
	 * The option handlers pass position + 1, so for the last question the value equals getCount()
	 * and is not bounded here.
	 */
	public interface QuestionViewOnClick{
		void nextPage(int position);
	}
	
	private QuestionViewOnClick questionViewOnClick;
	
	/**
	 * Set this before any page can be tapped, because every option handler calls the listener
	 * without a null check.
	 */
	public void setQuestionViewOnClick(QuestionViewOnClick questionViewOnClick){
		this.questionViewOnClick = questionViewOnClick;
	}
	
	/**
	 * Both inflaters come from the same context, and each page is inflated through mInflater.
	 */
	public QuestionViewAdapter(Context context, List<QuestionInfo> list) {
		this.context = context;
		this.questionList = list;
		mInflater = LayoutInflater.from(context);
		mOptionInflater = LayoutInflater.from(context);
		
		fileCache = new FileCache(context, "jiazhanghui/images/question");
		
	}
	
	@Override
	public int getCount() {
		return questionList.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Pages are never reused: every call inflates and fills a fresh view, and that view also
		// serves as the key object for isViewFromObject.
		questionInfoView = inflateQuestionInfoView(position);
		container.addView(questionInfoView);
		return questionInfoView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page view itself is the key object, so removing it from the container is all the
		// teardown needed.
		container.removeView((View) object);
	}
	
	/**
	 * Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so
	 * changes such as isSubmit or a new answer are redrawn.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	/**
	 * Fills one page from questionList.get(position); the handlers capture position as final, so
	 * each page always writes to its own question.
	 */
	private View inflateQuestionInfoView(final int position) {
		View convertView = mInflater.inflate(R.layout.question_view, null);
		
		TextView tvTiGan = (TextView) convertView.findViewById(R.id.tv_tigan);
		setTextView(tvTiGan, questionList.get(position).content);
		
		final LinearLayout ll_a = (LinearLayout) convertView.findViewById(R.id.ll_a);
		final LinearLayout ll_b = (LinearLayout) convertView.findViewById(R.id.ll_b);
		final LinearLayout ll_c = (LinearLayout) convertView.findViewById(R.id.ll_c);
		final LinearLayout ll_d = (LinearLayout) convertView.findViewById(R.id.ll_d);
		
		final TextView tvCode_a = (TextView) convertView.findViewById(R.id.tv_a_code);
		final TextView tvCode_b = (TextView) convertView.findViewById(R.id.tv_b_code);
		final TextView tvCode_c = (TextView) convertView.findViewById(R.id.tv_c_code);
		final TextView tvCode_d = (TextView) convertView.findViewById(R.id.tv_d_code);
		
		TextView tvContent_a = (TextView) convertView.findViewById(R.id.tv_a_content);
		TextView tvContent_b = (TextView) convertView.findViewById(R.id.tv_b_content);
		TextView tvContent_c = (TextView) convertView.findViewById(R.id.tv_c_content);
		TextView tvContent_d = (TextView) convertView.findViewById(R.id.tv_d_content);
		
		// An option row is made visible only when its text is non-empty; otherwise the row keeps
		// whatever visibility the layout gives it.
		if (!StringUtil.isNullOrEmpty(questionList.get(position).optionA)){
			ll_a.setVisibility(View.VISIBLE);
			setTextView(tvContent_a, questionList.get(position).optionA);
		}
		
		if (!StringUtil.isNullOrEmpty(questionList.get(position).optionB)){
			ll_b.setVisibility(View.VISIBLE);
			setTextView(tvContent_b, questionList.get(position).optionB);
		}
		
		if (!StringUtil.isNullOrEmpty(questionList.get(position).optionC)){
			ll_c.setVisibility(View.VISIBLE);
			setTextView(tvContent_c, questionList.get(position).optionC);
		}
		
		if (!StringUtil.isNullOrEmpty(questionList.get(position).optionD)){
			ll_d.setVisibility(View.VISIBLE);
			setTextView(tvContent_d, questionList.get(position).optionD);
		}
		
		// Restores the selected badge for a saved answer, ignoring case; a value other than A to D
		// leaves all four badges at their layout backgrounds.
		if (!StringUtil.isNullOrEmpty(questionList.get(position).userAnswer)){
			if (questionList.get(position).userAnswer.equalsIgnoreCase("A")){
				tvCode_a.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[0]));
			} else if (questionList.get(position).userAnswer.equalsIgnoreCase("B")){
				tvCode_b.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[1]));
			} else if (questionList.get(position).userAnswer.equalsIgnoreCase("C")){
				tvCode_c.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[2]));
			} else if (questionList.get(position).userAnswer.equalsIgnoreCase("D")){
				tvCode_d.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[3]));
			}
		}
		
		// Each option handler selects its own badge, resets the other three to normal, stores its
		// letter as userAnswer and then requests position + 1; the A to D handlers differ only in
		// index and letter.
		ll_a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				tvCode_a.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[0]));
				tvCode_b.setBackgroundDrawable(context.getResources().getDrawable(optionBg[1]));
				tvCode_c.setBackgroundDrawable(context.getResources().getDrawable(optionBg[2]));
				tvCode_d.setBackgroundDrawable(context.getResources().getDrawable(optionBg[3]));
				questionList.get(position).userAnswer = "A";
				questionViewOnClick.nextPage(position + 1);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		ll_b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				tvCode_b.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[1]));
				tvCode_a.setBackgroundDrawable(context.getResources().getDrawable(optionBg[0]));
				tvCode_c.setBackgroundDrawable(context.getResources().getDrawable(optionBg[2]));
				tvCode_d.setBackgroundDrawable(context.getResources().getDrawable(optionBg[3]));
				questionList.get(position).userAnswer = "B";
				questionViewOnClick.nextPage(position + 1);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		ll_c.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				tvCode_c.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[2]));
				tvCode_a.setBackgroundDrawable(context.getResources().getDrawable(optionBg[0]));
				tvCode_b.setBackgroundDrawable(context.getResources().getDrawable(optionBg[1]));
				tvCode_d.setBackgroundDrawable(context.getResources().getDrawable(optionBg[3]));
				questionList.get(position).userAnswer = "C";
				questionViewOnClick.nextPage(position + 1);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		ll_d.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				tvCode_d.setBackgroundDrawable(context.getResources().getDrawable(optionBgDown[3]));
				tvCode_a.setBackgroundDrawable(context.getResources().getDrawable(optionBg[0]));
				tvCode_b.setBackgroundDrawable(context.getResources().getDrawable(optionBg[1]));
				tvCode_c.setBackgroundDrawable(context.getResources().getDrawable(optionBg[2]));
				questionList.get(position).userAnswer = "D";
				questionViewOnClick.nextPage(position + 1);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
		// The click listeners set above stay attached, but the rows are made unclickable and
		// removed from layout, so a submitted question cannot be answered again.
		if (questionList.get(position).isSubmit){
			//已提交：选项不可点击并隐藏
			ll_a.setClickable(false);
			ll_b.setClickable(false);
			ll_c.setClickable(false);
			ll_d.setClickable(false);
			ll_a.setVisibility(View.GONE);
			ll_b.setVisibility(View.GONE);
			ll_c.setVisibility(View.GONE);
			ll_d.setVisibility(View.GONE);
			
			LinearLayout llTiMuAnswer = (LinearLayout) convertView.findViewById(R.id.ll_timu_answer);
			llTiMuAnswer.setVisibility(View.VISIBLE);
			
			//正确答案
			TextView tvRightAnswer = (TextView) convertView.findViewById(R.id.tv_right);
			TextView tvRightAnswerContent = (TextView) convertView.findViewById(R.id.tv_right_content);
			
			//你的选项
			TextView tvUserAnswer = (TextView) convertView.findViewById(R.id.tv_wrong);
			TextView tvUserAnswerContent = (TextView) convertView.findViewById(R.id.tv_wrong_content);
			
			//统计
			TextView tvTimuStatistics = (TextView) convertView.findViewById(R.id.tv_timu_statistics);
			
			//解析
			TextView tvTimuAnalysis = (TextView) convertView.findViewById(R.id.tv_timu_analysis);
			
			// The stored letter is shown as-is, and the option text it names fills the content
			// view; a letter outside A to D leaves that content view unchanged.
			if (!StringUtil.isNullOrEmpty(questionList.get(position).rightAnswer)){
				tvRightAnswer.setText(questionList.get(position).rightAnswer);
				if (questionList.get(position).rightAnswer.equalsIgnoreCase("A")){
					setTextView(tvRightAnswerContent, questionList.get(position).optionA);
				} else if (questionList.get(position).rightAnswer.equalsIgnoreCase("B")){
					setTextView(tvRightAnswerContent, questionList.get(position).optionB);
				} else if (questionList.get(position).rightAnswer.equalsIgnoreCase("C")){
					setTextView(tvRightAnswerContent, questionList.get(position).optionC);
				} else if (questionList.get(position).rightAnswer.equalsIgnoreCase("D")){
					setTextView(tvRightAnswerContent, questionList.get(position).optionD);
				}
			}
			
			// Same lookup as for the right answer, applied to the user's stored letter.
			if (!StringUtil.isNullOrEmpty(questionList.get(position).userAnswer)){
				tvUserAnswer.setText(questionList.get(position).userAnswer);
				if (questionList.get(position).userAnswer.equalsIgnoreCase("A")){
					setTextView(tvUserAnswerContent, questionList.get(position).optionA);
				} else if (questionList.get(position).userAnswer.equalsIgnoreCase("B")){
					setTextView(tvUserAnswerContent, questionList.get(position).optionB);
				} else if (questionList.get(position).userAnswer.equalsIgnoreCase("C")){
					setTextView(tvUserAnswerContent, questionList.get(position).optionC);
				} else if (questionList.get(position).userAnswer.equalsIgnoreCase("D")){
					setTextView(tvUserAnswerContent, questionList.get(position).optionD);
				}
			}
			
			setTextView(tvTimuAnalysis, questionList.get(position).analysis);
			
			
			// The rate stays at 100 when either count is missing or allCount is zero.
			int rightRate = 100;

			//统计数据可能为空
			if (!StringUtil.isNullOrEmpty(questionList.get(position).rightCount) && !StringUtil.isNullOrEmpty(questionList.get(position).allCount)){
				
				// Both counts arrive as strings; non-numeric text makes parseInt throw
				// NumberFormatException, which is not caught in this method.
				int rightCount = Integer.parseInt(questionList.get(position).rightCount);
				int allCount = Integer.parseInt(questionList.get(position).allCount);
				
				if (allCount != 0){
					// Integer division truncates: rightCount 7 and allCount 9 give 700 / 9 = 77.
					rightRate = rightCount * 100 / allCount;
				}
				
				// The most often confused option is appended only when one is present.
				if (!StringUtil.isNullOrEmpty(questionList.get(position).confuseOption)){				
					String statistics = "共被作答" + questionList.get(position).allCount + "次，正确率为" + rightRate + "%，易错项为" + questionList.get(position).confuseOption;
					tvTimuStatistics.setText(statistics);
				} else {				
					String statistics = "共被作答" + questionList.get(position).allCount + "次，正确率为" + rightRate + "%";
					tvTimuStatistics.setText(statistics);				
				}
			} else {
				tvTimuStatistics.setText("");
			}
			
			//视频
			TextView tvVideo = (TextView) convertView.findViewById(R.id.tv_video);
			final ImageView imVideo = (ImageView) convertView.findViewById(R.id.iv_video);
			// The video icon is shown and made clickable only when the question has a video URL.
			if (StringUtil.isNullOrEmpty(questionList.get(position).videoUrl)){
				tvVideo.setVisibility(View.GONE);
				imVideo.setVisibility(View.GONE);
			} else {
				tvVideo.setVisibility(View.VISIBLE);
				Logs.logV(TAG, "inflateQuestionInfoView position=" + position, context);
				Logs.logV(TAG, "videoUrl=" + questionList.get(position).videoUrl, context);

				imVideo.setVisibility(View.VISIBLE);
				imVideo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSEventTraceEngine.onClickEventEnter(view, this);
						Intent intent = new Intent(context, WebViewVideoActivity.class);
						// The URL is read from the list when the icon is tapped, not when the page
						// is built.
						intent.putExtra("video_url", questionList.get(position).videoUrl);
						context.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
		}
		
		return convertView;
	}
	
	/**
	 * 设置文本内容，内容为空时隐藏
	 */
	private void setTextView(final TextView tv, String html){
		// INVISIBLE rather than GONE, so an empty field still keeps its space in the layout.
		if (StringUtil.isNullOrEmpty(html)){
			tv.setText("");
			tv.setVisibility(View.INVISIBLE);
		} else {
			int textSize = (int) tv.getTextSize();
			Logs.logV(TAG, "tv.getTextSize()=" + textSize, context);
			int size[] = new int[2];
			// Measures one CJK character at this view's text size; size[1] is then used as the
			// minimum height for inline images.
			ChartHelper.getTextSize(context, size, tv.getTextSize(), "汉");
			Logs.logV(TAG, "tv.getMeasuredHeight()=" + size[1], context);
			final int textHeight = size[1];
			
			// fromHtml calls this getter once for each img tag before it returns, so every call
			// must return a drawable at once.
			Spanned sp = Html.fromHtml(html,new Html.ImageGetter() {

				@Override
				public Drawable getDrawable(final String source) {
					Logs.logV(TAG, "setTextView source=" + source, context);
					Drawable defDrawable = context.getResources().getDrawable(R.drawable.question_img_default);
					Drawable d = getFileCacheDrawable(source);
					if (d != null){
						Logs.logV(TAG, "==d.getIntrinsicWidth()=" + d.getIntrinsicWidth(), context);
						Logs.logV(TAG, "==d.getIntrinsicHeight()=" + d.getIntrinsicHeight(), context);
						
						//图片小于字体的大小
						int imgWidth, imgHeight;
						// A cached image shorter than the text is scaled up to textHeight with its
						// aspect ratio kept; with textHeight 40 and a 60 by 20 image this gives 40
						// / 20 * 60 = 120 by 40. Taller images keep their intrinsic size.
						if (d.getIntrinsicHeight() < textHeight){
							imgHeight = textHeight;
							imgWidth = (int) ((textHeight / (float)d.getIntrinsicHeight()) * d.getIntrinsicWidth());
						} else {
							imgHeight = d.getIntrinsicHeight();
							imgWidth = d.getIntrinsicWidth();
						}
						
						Logs.logV(TAG, "imgWidth=" + imgWidth, context);
						Logs.logV(TAG, "imgHeight=" + imgHeight, context);
						
						d.setBounds(0, 0, imgWidth, imgHeight);
					} else {

						// When the image is not cached yet, a placeholder sized to one character
						// square is returned at once, and the real image is swapped into the same
						// URLDrawable on the UI thread after it downloads to the file cache.
						final URLDrawable urlDrawable = new URLDrawable(defDrawable);
						// The placeholder and its wrapper both get a textHeight square, so the
						// line keeps one character's height until the real image arrives.
						defDrawable.setBounds(0, 0, textHeight, textHeight);
						urlDrawable.setBounds(0, 0, textHeight, textHeight);
						
						try {
							//下载图片到本地缓存后替换默认图
							new Thread(new Runnable() {
								
								@Override
								public void run() {
									try {
										// URL.getContent is cast to InputStream, and its bytes are
										// copied into the cache file for this URL before the same
										// file is decoded back.
										URL url = new URL(source);
										InputStream is = (InputStream) url.getContent();
										File f = fileCache.getFile(source);
										OutputStream os = new FileOutputStream(f);
										byte[] buffer = new byte[1024];
										int len;
										while ((len = is.read(buffer)) != -1) {
											os.write(buffer, 0, len);
										}
										os.close();
										is.close();
										Drawable d = getFileCacheDrawable(source);
										if (d != null){
											Logs.logV(TAG, "d.getIntrinsicWidth()=" + d.getIntrinsicWidth(), context);
											Logs.logV(TAG, "d.getIntrinsicHeight()=" + d.getIntrinsicHeight(), context);
											//图片小于字体的大小
											int imgWidth, imgHeight;
											// Uses the same minimum-height scaling as the cached
											// path above.
											if (d.getIntrinsicHeight() < textHeight){
												imgHeight = textHeight;
												imgWidth = (int) ((textHeight / (float)d.getIntrinsicHeight()) * d.getIntrinsicWidth());
											} else {
												imgHeight = d.getIntrinsicHeight();
												imgWidth = d.getIntrinsicWidth();
											}
											
											Logs.logV(TAG, "imgWidth=" + imgWidth, context);
											Logs.logV(TAG, "imgHeight=" + imgHeight, context);
											
											d.setBounds(0, 0, imgWidth, imgHeight);
											// The image and its bounds are swapped into the
											// URLDrawable on the UI thread, and the text is set
											// again so the TextView lays out and redraws it.
											final Drawable loaded = d;
											final int loadedWidth = imgWidth, loadedHeight = imgHeight;
											tv.post(new Runnable() {
												@Override
												public void run() {
													urlDrawable.setDrawable(loaded);
													urlDrawable.setBounds(0, 0, loadedWidth, loadedHeight);
													tv.setText(tv.getText());
												}
											});
										} else {
											// Reached when the downloaded file could not be
											// decoded; the placeholder stays in place.
											Logs.logV(TAG, "--------------------------", context);
										}
									} catch (MalformedURLException e) {
										// A download or write failure is only printed; the
										// placeholder stays, and a later page build retries the
										// download because the image is still not cached.
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}).start();
							
							// The caller receives the wrapper, which at first draws the
							// placeholder.
							d = urlDrawable;
						} catch (Exception e1) {
						}
					}
					return d;
				}
			}, null);
			tv.setText(sp);
		}
	}
	/**
	 * Returns null when the cache file is missing or cannot be decoded as a bitmap; otherwise a
	 * BitmapDrawable built with the app's resources.
	 */
	private Drawable getFileCacheDrawable(String url){
		File f = fileCache.getFile(url);
		// A target of -1 makes decodeFile fall back to its default required size of 100.
		Bitmap b = decodeFile(f, -1);
		Logs.logV(TAG, "getFileCacheDrawable f.getPath()=" + f.getPath(), context);
		Drawable d = null;
		if (b != null){
			d = new BitmapDrawable(context.getResources(), b);
			Logs.logV(TAG, "d.getBitmap().getHeight()=" + ((BitmapDrawable)d).getBitmap().getHeight(), context);
			Logs.logV(TAG, "d.getBitmap().getWidth()=" + ((BitmapDrawable)d).getBitmap().getWidth(), context);
			Logs.logV(TAG, "--d.getIntrinsicWidth()=" + d.getIntrinsicWidth(), context);
			Logs.logV(TAG, "--d.getIntrinsicHeight()=" + d.getIntrinsicHeight(), context);
		}
		return d;
	}
	
	/**
	 * Decodes in two passes: the first reads only the image size, and the second decodes with a
	 * power-of-two sample size chosen from it.
	 */
	public Bitmap decodeFile(File f, int targetSize){
		int size = 0;
        try {
        	//如果指定了targetSize，就按指定的参数，否则就使用100
        	if (targetSize > 0)
        		size = targetSize;
	        //Decode image size
	        BitmapFactory.Options o = new BitmapFactory.Options();
	        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
	        // returned, so the file is reopened for the real decode.
	        o.inJustDecodeBounds = true;
	        
	        FileInputStream fis = new FileInputStream(f);
	        NBSBitmapFactoryInstrumentation.decodeStream(fis, null, o);
	        fis.close();

	        int REQUIRED_SIZE;
        	if (size > 0){
        		REQUIRED_SIZE = size;
        	} else {
        		REQUIRED_SIZE = 100;
        	}
	        int width_tmp = o.outWidth, height_tmp = o.outHeight;
	        Logs.logV(TAG, "width_tmp=" + width_tmp, context);
	        Logs.logV(TAG, "height_tmp=" + height_tmp, context);
	        
	        // Doubles the scale while both halved sides still reach REQUIRED_SIZE; an 800 by 600
	        // image with 100 goes to 400 by 300 and then 200 by 150, scale 4, and stops because 75
	        // is below 100.
	        int scale = 1;
	        while(true){
	            if(width_tmp / 2 >= REQUIRED_SIZE && height_tmp / 2 >= REQUIRED_SIZE){
	                width_tmp /= 2;
	                height_tmp /= 2;
	                scale *= 2;
	            } else {
	                break;
	            }
	        }

	        // Halving the result decodes the image at twice the size the loop stopped at; in the
	        // example above, scale 4 becomes 2 and the bitmap comes out at about 400 by 300.
	        if (scale > 1)
	        	scale /=2;
	        
	        //decode with inSampleSize
	        BitmapFactory.Options o2 = new BitmapFactory.Options();
	        o2.inSampleSize = scale;
	        fis = new FileInputStream(f);
	        Bitmap b = NBSBitmapFactoryInstrumentation.decodeStream(fis, null, o2);
	        fis.close();
	        
	        return b;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
			e.printStackTrace();
		}
        return null;
    }
}
