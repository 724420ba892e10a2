/*
 * Converts user ids between the business form and the chat-login form. A short all-digit id
 * becomes a login id by prefixing a two-digit business type code and a six-digit zero-padded area
 * code. convertBusinessId strips that eight-digit prefix again, and 32-character hex ids pass
 * through unchanged in both directions. isNeedConvert and the single-id converter share one test
 * for ids that already carry a prefix. The array and list overloads apply the single-id methods
 * element by element, and BusinessType supplies the codes and the lookup by code.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 环信用户登录相关ID转换帮助类。<br/>
 */
public class EasemobIdsUtil {

	// 含有字符和数字的正则表达式
	private static final String REGEX_CHAR_AND_NUMBER = "[a-fA-F0-9]{1,32}";

	// 纯数字的正则表达式
	private static final String REGEX_NUMBER = "[0-9]{1,20}";

	// 字符和数字的正则pattern
	private static final Pattern patternCharAndNumber = Pattern.compile(REGEX_CHAR_AND_NUMBER);

	// 数字的正则pattern
	private static final Pattern patternNumber = Pattern.compile(REGEX_NUMBER);
	
	// 全国座机区号
	private static final String[] areaCodes = new String[]{"010","0571","025","028","027","029","020","021","022","0755","0371","0351","0512","023","024","0532","0311","0531","0731","0580","0482","0483","0478","0477","0479","0474","0473","0476","0475","0573","0572","0575","0574","0577","0576","0579","0701","0578","0998","0851","0570","0999","0852","0853","0854","0994","0855","0471","0995","0856","0472","0996","0857","0997","0858","0470","0990","0859","0991","0992","0993","0469","0468","0467","0711","0710","0464","0564","0717","0563","0716","0562","0719","0561","0718","0568","0713","0712","0566","0715","0565","0714","0312","0313","0314","0315","0310","0316","0317","0318","0319","0452","0451","0454","0453","0456","0455","0458","0457","0599","0459","0598","0595","0594","0597","0596","0976","0873","0592","0977","0874","0593","0875","0979","0876","0591","0870","0871","0872","0970","0971","0972","0877","0973","0878","0974","0879","0975","0941","0335","0943","0530","0437","0438","0533","0439","0534","0745","0535","0746","0433","0536","0743","0434","0537","0744","0435","0538","0436","0539","0431","0432","0951","0812","0953","0952","0813","0816","0818","0817","00852","00853","0955","0954","0756","0523","0757","0429","0758","0759","0427","0752","0527","0753","0754","0421","0750","0751","0827","0826","0825","0357","0356","0359","0358","0353","0352","0355","0354","0415","0554","0416","0555","0417","0556","0418","0557","0724","0419","0550","0551","0552","0553","0728","0410","0411","0558","0412","0559","0722","0413","0414","0838","0837","0839","0834","0833","0931","0836","0930","0835","0349","0933","0830","0932","0935","0832","0934","0831","0937","0936","0939","0938","0350","0631","0734","0546","0632","0735","0543","0633","0736","0634","0737","0738","0739","0635","0730","0919","0912","0913","0911","0916","0917","0914","0915","0790","0791","0799","0798","0797","0796","0795","0794","0793","0792","0908","0909","0901","0902","0903","0906","0760","0762","0519","0518","0517","0763","0668","0516","0766","0515","0514","0768","0513","0511","0769","0510","0660","0663","0662","00886","0773","0772","0771","0770","0777","0776","0775","0774","0779","0778","0888","0391","0393","0392","0395","0394","0883","0887","0692","0886","0691","0398","0396","0894","0893","0892","0891","0898","0897","0896","0895","0370","0373","0372","0378","0379","0376","0377","0374","0375"};

	/**
	 * Filled once from areaCodes in the static block. The converter uses it for an exact match on
	 * its areaCode argument, while isContainAreaCode scans the array for substrings.
	 */
	private static final Set<String> areaSet = new HashSet<String>();
	
	static {
		for(String areaCode : areaCodes){
			areaSet.add(areaCode);
		}
	}

	/**
	 * 根据参数数据内容判断环信用户ID是否包含国内主要座机区号
	 * @param acCode
	 * @return true:包含存在；false:不存在
	 */
	private static boolean isContainAreaCode(String acCode){
		boolean result = false;
		if(acCode == null){
			return result;
		}
		
		// This is a substring test, not an exact match. For "000010" the entry "010" is found, so
		// a zero-padded prefix still counts as a known area code. A null argument gives false.
		for(String areaCode : areaCodes){
			if(acCode.contains(areaCode)){
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * 判断当前传入的 userId 是否需要转换
	 * @param businessId
	 * @return true:需要转换；false:不需要转换
	 */
	public static boolean isNeedConvert(String businessId){
		// True only for an all-digit id of 1 to 20 characters that does not already look prefixed.
		// A 32-character hex id, any id with letters, and null all give false.
		boolean result = false;
		if(businessId == null){
		} else {

			Matcher matcherCharAndNumber = patternCharAndNumber.matcher(businessId);
			if(matcherCharAndNumber.matches()){//合法字符
				if(businessId.length() > 32){//超过长度
					
				} else {
					if(businessId.length() != 32){//不登录环信的用户ID
						Matcher matcherNumber = patternNumber.matcher(businessId);   
						if(matcherNumber.matches()){
							result = true;
							//纯数字，但需要判断前两位是否为有效的业务分类和第三位到第八位是否为有效的座机区号
							if(businessId.length() > 8){
								// An id counts as already prefixed when it has more than eight
								// digits, its first two digits name a BusinessType and the next
								// six contain an area code. Example: "010000101741" splits into
								// "01" (TEACHER) and "000010", which contains "010", so the result
								// goes back to false.
								String btCode = businessId.substring(0, 2);
								String acCode = businessId.substring(2, 8);
								BusinessType bt = BusinessType.getBusinessTypeByCode(btCode);
								if(bt != null){
									if(isContainAreaCode(acCode)){
										result = false;
									}
								}
							}
						}
					}
				}
			}
		}
			
		return result;
	}

	/**
	 * 转换互联通用户Id到环信登录用Id。<br/>
	 * @param businessId : 互联通 用户ID（老师/学生/公众号）
	 * @param areaCode : 区号（数字编码）
	 * @param businessType : 业务分类类型
	 * @return 环信登录用Id
	 * @throws Exception 
	 */
	public static String convertEasemobLoginCodeId(String businessId, String areaCode, BusinessType businessType) throws Exception{
		// Null or empty arguments are rejected with an Exception before any parsing.
		if(isEmpty(businessId)){
			throw new Exception("Input parameter [businessId] is null, please check it.");
		}
		if(isEmpty(areaCode)){
			throw new Exception("Input parameter [areaCode] is null, please check it.");
		}
		if(businessType == null){
			throw new Exception("Input parameter [businessType] is null, please check it.");
		}
		// Public-account ids are returned as given, with no format or area checks.
		if(BusinessType.PUBLICACCOUNT != businessType){
			Matcher matcherCharAndNumber = patternCharAndNumber.matcher(businessId);
			
			if(matcherCharAndNumber.matches()){
				if(businessId.length() > 32){
					throw new Exception("Input parameter [businessId] is not a valid value!");
				}
				// The area code is checked before the length test. So even a 32-character hex id,
				// which is returned unchanged, still needs a listed area code.
				if(!areaSet.contains(areaCode)){
					throw new Exception("Input parameter [areaCode] is not in national area codes! Please enter the correct code.");
				}
				if(businessId.length() != 32){//不登录环信的用户ID																			
					Matcher matcherNumber = patternNumber.matcher(businessId);   
					if(matcherNumber.matches()){
						String businessTypeCode = businessType.getCode();
						//纯数字，但需要判断前两位是否为有效的业务分类和第三位到第八位是否为有效的座机区号
						boolean convert = true;
						// This is the same already-prefixed test as in isNeedConvert. Converting
						// an output a second time therefore returns it unchanged.
						if(businessId.length() > 8){
							String btCode = businessId.substring(0, 2);
							String acCode = businessId.substring(2, 8);
							BusinessType bt = BusinessType.getBusinessTypeByCode(btCode);
							if(bt != null){
								if(isContainAreaCode(acCode)){
									convert = false;
								}
							}
						}
						
						if(convert){
							// Integer.valueOf drops leading zeros before the padding is applied.
							// Type "01", area "010" and id "1741" give "01" + "000010" + "1741" =
							// "010000101741". A five-digit entry such as "00852" becomes "000852".
							businessId = String.format("%02d%06d%s", 
									Integer.valueOf(businessTypeCode), 
									Integer.valueOf(areaCode),
									businessId);
						}
					} else {
						// A non-32-character id that contains hex letters, such as "1741a", ends
						// here.
						throw new Exception("Input parameter [businessId] is not a valid value!");
					}
				}
			} else {
				throw new Exception("Input parameter [businessId] is not a valid value!");
			}
			
		}
		return businessId;
	}
	
	/**
	 * 批量转换互联通用户Id序列到环信登录用Id序列。<br/>
	 * @param businessIds : 互联通 用户ID（老师/学生/公众号）序列
	 * @param areaCode : 区号（数字编码）
	 * @param businessType : 业务分类类型
	 * @return 环信登录用Id序列，输入为空时返回null
	 */
	public static String[] convertEasemobLoginCodeId(String[] businessIds, String areaCode, BusinessType businessType) throws Exception{
		// Null or empty input returns null. Elements are converted in order, and the first one
		// that fails aborts the whole call with its exception.
		String[] results = null;
		if(businessIds == null || businessIds.length == 0){
			return results;
		}

		results = new String[businessIds.length];
		for(int index = 0; index < businessIds.length; index++){
			results[index] = convertEasemobLoginCodeId(businessIds[index], areaCode, businessType);
		}
		
		return results;
	}
	
	/**
	 * 批量转换互联通用户Id序列到环信登录用Id序列。<br/>
	 * @param businessIdList : 互联通 用户ID（老师/学生/公众号）列表
	 * @param areaCode : 区号（数字编码）
	 * @param businessType : 业务分类类型
	 * @return 环信登录用Id序列，输入为null时返回null
	 * @throws Exception 
	 */
	public static List<String> convertEasemobLoginCodeId(List<String> businessIdList, String areaCode, BusinessType businessType) throws Exception{
		List<String> results = null;
		
		if(businessIdList == null){
			return results;
		} else {
			// Delegates to the array overload and wraps the result with Arrays.asList, which gives
			// a fixed-size list backed by that array.
			results = Arrays.asList(convertEasemobLoginCodeId(businessIdList.toArray(new String[0]), areaCode, businessType));
		}
		
		return results;
	}


	/**
	 * 转换环信登录用Id到互联通用户Id。<br/>
	 * @param easemobLoginCodeId : 环信登录用Id
	 * @return 互联通 用户ID（老师/学生/公众号）
	 * @throws Exception 
	 */
	public static String convertBusinessId(String easemobLoginCodeId) throws Exception{
		if(isEmpty(easemobLoginCodeId)){
			throw new Exception("Input parameter [easemobLoginCodeId] is null, please check it.");
		}
		Matcher matcherCharAndNumber = patternCharAndNumber.matcher(easemobLoginCodeId);
		
		if(matcherCharAndNumber.matches()){
			if(easemobLoginCodeId.length() > 32){
				throw new Exception("Input parameter [easemobLoginCodeId] is not a valid value!");
			}
			// A 32-character hex id is returned as is.
			if(easemobLoginCodeId.length() != 32){//不登录环信的用户ID																			
				Matcher matcherNumber = patternNumber.matcher(easemobLoginCodeId);   
				if(matcherNumber.matches()){
					// Only all-digit ids of 9 to 19 characters lose their first eight characters,
					// and the prefix itself is not validated. Example: "010000101741" becomes
					// "1741". Both "1741" (too short) and a 20-digit id come back unchanged.
					if(easemobLoginCodeId.length() > 8 && easemobLoginCodeId.length() < 20){//去掉前八位的业务分类和区号
						easemobLoginCodeId = easemobLoginCodeId.substring(8);
					}
				} else {
					// Shorter ids that contain hex letters, such as "5c00be9a18d", are rejected.
					throw new Exception("Input parameter [easemobLoginCodeId] is not a valid value!");
				}
			}
		} else {
			throw new Exception("Input parameter [easemobLoginCodeId] is not a valid value!");
		}
			
		return easemobLoginCodeId;
	}
	
	/**
	 * 批量转换环信登录用Id序列到互联通用户Id序列。<br/>
	 * @param easemobLoginCodeIds : 环信登录用Id序列
	 * @return 互联通 用户ID（老师/学生/公众号）序列
	 * @throws Exception 
	 */
	public static String[] convertBusinessId(String[] easemobLoginCodeIds) throws Exception{
		// Null or empty input returns null. Conversion stops at the first invalid element, whose
		// exception propagates.
		String[] results = null;
		if(easemobLoginCodeIds == null || easemobLoginCodeIds.length == 0){
			return results;
		}
		
		results = new String[easemobLoginCodeIds.length];
		for(int index = 0; index < easemobLoginCodeIds.length; index++){
			results[index] = convertBusinessId(easemobLoginCodeIds[index]);
		}
		
		return results;
	}
	
	/**
	 * 批量转换环信登录用Id序列到互联通用户Id序列。<br/>
	 * @param easemobLoginCodeIdList : 环信登录Id列表
	 * @return 互联通 用户ID（老师/学生/公众号）序列
	 * @throws Exception 
	 */
	public static List<String> convertBusinessId(List<String> easemobLoginCodeIdList) throws Exception{
		List<String> results = null;
		
		if(easemobLoginCodeIdList == null){
			return results;
		} else {
			// Same delegation to the array overload as the forward list conversion, again
			// returning a fixed-size list.
			results = Arrays.asList(convertBusinessId(easemobLoginCodeIdList.toArray(new String[0])));
		}
		return results;
	}



/**
 * 判断字符序列是否为null或空。
 *
 * @param cs  待检查的字符序列，可为null
 * @return {@code true} 为null或空时
 */
private static boolean isEmpty(final CharSequence cs) {
    return cs == null || cs.length() == 0;
}

/**
 * 转换帮助类测试Main方法。
 */
public static void main(String[] args) throws Exception{
	// Manual check that prints conversion results for sample ids in both directions. Each call has
	// its own try block, so a rejected id prints its stack trace without stopping the remaining
	// checks.
	System.out.println("转换测试方法！");
	try {
		System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId(UUID.randomUUID().toString().replaceAll("-", ""), "010", BusinessType.TEACHER));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId("1741", "010", BusinessType.TEACHER));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId("1741a", "010", BusinessType.TEACHER));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertBusinessId("010000101741"));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertBusinessId("010000101741a"));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertBusinessId("5c00be9a18d24ff286d134a9132b2a41"));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertBusinessId("5c00be9a18d"));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	try {
		System.out.println(EasemobIdsUtil.convertBusinessId("1741"));
	} catch (Exception e1) {
		e1.printStackTrace();
	}	
	
	try {
		System.out.println(EasemobIdsUtil.convertBusinessId("5c00be9a18d24ff286d134a9132b2a4100"));
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	
	// Repeats the prefix split that the converters use and prints both parts. It then converts
	// this already-prefixed id, which comes back unchanged.
	String businessId = "010000101741";
	
	String btCode = businessId.substring(0, 2);
	String acCode = businessId.substring(2, 8);
	System.out.println(btCode);
	System.out.println(acCode);
	
	try {
		System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId("010000101741", "010", BusinessType.TEACHER));
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * 业务分类类型枚举。
 */
public enum BusinessType{

	/**
	 * 老师业务类型。
	 */
	TEACHER("01", "T", "老师业务类型"),

	/**
	 * 学生业务类型。
	 */
	STUDENT("02", "S", "学生业务类型"),

	/**
	 * 公众号业务类型。
	 */
	PUBLICACCOUNT("03", "P", "公众号业务类型"),
	;

	/**
	 * 业务分类代码
	 */
	private final String code;
	
	/**
	 * 环信ID标识
	 */
	private final String sign;

	/**
	 * 业务分类标题
	 */
	private final String title;

	/**
	 * code is the two-digit value formatted into login ids and matched by getBusinessTypeByCode.
	 */
	private BusinessType(String code, String sign, String title){
		this.code = code;
		this.sign = sign;
		this.title = title;
	}
	
	/**
	 * Getter method for property code.
	 *
	 * @return property value of code
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * Getter method for property title.
	 *
	 * @return property value of title
	 */
	public String getTitle() {
		return title;
	}
	
 
	/**
	 * Getter method for property sign.
	 *
	 * @return property value of sign
	 */
	public String getSign() {
		return sign;
	}

	
	/**
	 * 根据业务代码获取业务分类实体。
	 * @param code : 业务分类代码
	 * @return 业务分类实体
	 */
	public static BusinessType getBusinessTypeByCode(String code){
		// Linear search over values(). A null or unknown code returns null, which the converters
		// treat as not prefixed.
		if(code != null){
			for(BusinessType type : BusinessType.values()){
				if(type.getCode().equals(code)){
					return type;
				}
			}
		}
		
		return null;
	}
}

}
