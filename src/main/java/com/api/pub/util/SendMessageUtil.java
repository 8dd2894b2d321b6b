/*
 * Sends messages by URL call, email and SMS, and checks client IPs against an allow list. sendUrl
 * issues a GET and maps numeric error lines in the reply to BusinessException codes. The email
 * methods build a commons-email SimpleEmail from settings read on every call. The SMS methods pass
 * gateway credentials and the text to HttpClientUtil, and sendSMSB and sendSMSCRMB parse the
 * gateway's XML reply for its State element. The IP lists are read once when the class loads; SMS
 * settings come from the same file on every call.
 */
package com.api.pub.util;

import com.api.pub.error.SysCode;
import com.api.pub.exception.BusinessException;
import com.api.pub.http.HttpClientUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.SimpleEmail;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 发送邮件、短信工具类
 */
public class SendMessageUtil {

	private final static Logger logger = Logger.getLogger(SendMessageUtil.class);

	/**
	 * Shared by the IP lists below and all SMS settings.
	 */
	private final static String MSG_CONFIG_PATH = "config/msgConfig.properties";

	/**
	 * 允许访问的客户端IP及IP正则
	 */

	private final static String[] validIPs = PropertiesUtil.getProperty(
			"valid_ips", MSG_CONFIG_PATH).split(",");

	/**
	 * Both lists are split on bare commas with no trimming, so a space next to a comma becomes
	 * part of an entry; each entry here is a regular expression that must match the whole IP.
	 */
	private final static String[] validRegs = PropertiesUtil.getProperty(
			"valid_reg", MSG_CONFIG_PATH).split(",");

	/**
	 * 发送URL
	 * 
	 * @param urlStr 发送的URL
	 * @return 是否已经发送
	 */
	public static boolean sendUrl(String urlStr) throws BusinessException {
		HttpURLConnection urlConnection = null;
		// success starts true, so an empty reply counts as sent. Each line then sets it: a line
		// without '-' sets true, '-1' to '-7' throw their mapped codes, and any other line with
		// '-' sets false, so the last such line decides; for example 'x-y' then '100' returns
		// true.
		boolean success = true;
		try {
			URL url = new URL(urlStr);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.connect();
			InputStream in = urlConnection.getInputStream();
			// The reply is decoded as GB2312 before lines are compared.
			BufferedReader rd = new BufferedReader(new InputStreamReader(in,
					"gb2312"));
			String line;
			while ((line = rd.readLine()) != null) {
				if (line.lastIndexOf("-") == -1) {
					success = true;
				} else {
					if (line.equals("-1")) {
						throw new BusinessException(SysCode.sys_066);
					} else if (line.equals("-2")) {
						throw new BusinessException(SysCode.sys_067);
					} else if (line.equals("-3")) {
						throw new BusinessException(SysCode.sys_068);
					} else if (line.equals("-4")) {
						throw new BusinessException(SysCode.sys_069);
					} else if (line.equals("-5")) {
						throw new BusinessException(SysCode.sys_070);
					} else if (line.equals("-6")) {
						throw new BusinessException(SysCode.sys_071);
					} else if (line.equals("-7")) {
						throw new BusinessException(SysCode.sys_072);
					} else {
						success = false;
					}
				}
			}
		} catch (BusinessException e) {
			// The gateway's error lines reach the caller.
			throw e;
		} catch (ConnectException e) {
			// A refused connection is rethrown as sys_074. Every other exception is logged below,
			// and the current flag is returned.
			throw new BusinessException(SysCode.sys_074);
		} catch (Exception e) {
			// Here a malformed URL or an IO failure ends the call, including an HTTP error status
			// raised by getInputStream; if that happens before any line is read, true is returned.
			logger.error(e.getMessage(), e);
		} finally {
			if (urlConnection != null) {
				// Runs on every exit, including the rethrown BusinessException.
				urlConnection.disconnect();
			}
		}
		return success;
	}

	/**
	 * @param mailTo
	 *            接受邮件
	 * @param mailContent
	 *            邮件正文
	 * @param subject
	 *            标题
	 * @throws Exception
	 */
	public static void sendEmail(String mailTo, String mailContent, String subject)
			throws Exception {
		// All settings are read from the properties file on each call; the server value is both
		// the SMTP login and the From address.
		String server = PropertiesUtil.getProperty("server",
				"config/emailconfig.properties");
		String pass = PropertiesUtil.getProperty("serverpassword",
				"config/emailconfig.properties");
		SimpleEmail email = new SimpleEmail();
		email.setHostName(PropertiesUtil.getProperty("smtp_host", "config/emailconfig.properties"));
		// A missing or non-numeric port makes parseInt throw NumberFormatException here, before
		// the try, so this method does not log it.
		email.setSmtpPort(Integer.parseInt(PropertiesUtil.getProperty("smtp_port", "config/emailconfig.properties")));

		try {
			// An invalid address or a failed send is logged and thrown to the caller.
			email.addTo(mailTo);
			email.setAuthentication(server, pass);
			email.setFrom(server);
			email.setSubject(subject);
			// Subject and body are sent in GB2312.
			email.setCharset("GB2312");
			email.setMsg(mailContent);
			email.send();
			logger.info("用户反馈邮件发送成功！");
		} catch (EmailException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}

	}

	/**
	 * @param mailToList
	 *            接受邮件
	 * @param mailContent
	 *            邮件正文
	 * @param subject
	 *            标题
	 * @throws Exception
	 */
	public static void sendMultiEmails(List<String> mailToList, String mailContent,
			String subject) throws Exception {
		// Same settings and flow as sendEmail, except that every address in mailToList goes onto a
		// single message.
		String server = PropertiesUtil.getProperty("server",
				"config/emailconfig.properties");
		String pass = PropertiesUtil.getProperty("serverpassword",
				"config/emailconfig.properties");
		SimpleEmail email = new SimpleEmail();
		email.setHostName(PropertiesUtil.getProperty("smtp_host", "config/emailconfig.properties"));
		email.setSmtpPort(Integer.parseInt(PropertiesUtil.getProperty("smtp_port", "config/emailconfig.properties")));
		// All recipients share one message, so each sees the others. Here addTo is outside the
		// try; a bad address, an empty list or a failed send reaches the caller.
		for (int i = 0; i < mailToList.size(); i++) {
			email.addTo(mailToList.get(i));
		}
		try {
			email.setAuthentication(server, pass);
			email.setFrom(server);
			email.setSubject(subject);
			email.setCharset("GB2312");
			email.setMsg(mailContent);
			email.send();
			logger.info("用户反馈邮件发送成功！");
		} catch (EmailException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * 检查客户端IP是否可用
	 * 
	 * @param ip
	 *            需要验证的客户端IP
	 */
	public static boolean checkIPValid(String ip) {
		// The exact list is checked first, then each regex in turn with String.matches, which must
		// cover the whole string; the first hit returns true. Once the exact list misses, a null
		// ip throws NullPointerException.
		if (ArrayUtils.contains(validIPs, ip)) {
			return true;
		}

		for (String reg : validRegs) {
			if (ip.matches(reg)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 发送手机短信
	 * 
	 * @param phone
	 *            手机号码
	 * @param content
	 *            发送内容
	 * @throws BusinessException
	 */
	public static String sendSMS(String phone, String content)
			throws BusinessException, IOException {
		String result = null;
		try {
			// Gateway account fields come from config, sdst carries the phone and smsg the text
			// with the sms_scorpName value appended after it; the request is a GET.
			String sendURL = PropertiesUtil.getProperty("sms_url",
					MSG_CONFIG_PATH);// 短信发送url
			Map<String, String> getParam = new HashMap<String, String>(4);
			getParam.put("sname", PropertiesUtil.getProperty("sms_sname",
					MSG_CONFIG_PATH));
			getParam.put("spwd", PropertiesUtil.getProperty("sms_spwd",
					MSG_CONFIG_PATH));
			getParam.put("scorpid", PropertiesUtil.getProperty("sms_scorpid",
					MSG_CONFIG_PATH));
			getParam.put("sprdid", PropertiesUtil.getProperty("sms_sprdid",
					MSG_CONFIG_PATH));
			getParam.put("sdst", phone);
			getParam.put("smsg", content
					+ PropertiesUtil.getProperty("sms_scorpName",
							MSG_CONFIG_PATH));
			//使用 封装HttpClient
			result = HttpClientUtil.executeGet(sendURL, getParam);
		} catch (Exception e) {
			// Any failure, such as a network error, is logged with the phone and content and turns
			// into a null return.
			logger.error("发短信报错:" + phone + ":" + content);
			logger.error(e.getMessage(), e);
		}
		return result;
	}
	
	/**
	 * Differs from sendSMS in three ways: the product id comes from sms_sprdidCRM, the
	 * sms_scorpName value is put before the content instead of after it, and the request is a
	 * POST.
	 */
	public static String sendSMSCRM(String phone, String content)
			throws BusinessException, IOException {
		String result = null;
		try {
			String sendURL = PropertiesUtil.getProperty("sms_url",
					MSG_CONFIG_PATH);// 短信发送url
			Map<String, String> getParam = new HashMap<String, String>(6);
			getParam.put("sname", PropertiesUtil.getProperty("sms_sname",
					MSG_CONFIG_PATH));
			getParam.put("spwd", PropertiesUtil.getProperty("sms_spwd",
					MSG_CONFIG_PATH));
			getParam.put("scorpid", PropertiesUtil.getProperty("sms_scorpid",
					MSG_CONFIG_PATH));
			getParam.put("sprdid", PropertiesUtil.getProperty("sms_sprdidCRM",
					MSG_CONFIG_PATH));
			getParam.put("sdst", phone);
			getParam.put("smsg", PropertiesUtil.getProperty("sms_scorpName",MSG_CONFIG_PATH) + content);
			result = HttpClientUtil.executePost(sendURL,getParam);
		} catch (Exception e) {
			logger.error("发短信报错:" + phone + ":" + content);
			logger.error(e.getMessage(), e);
		}
		return result;
	}
	
	/**
	 * 定时发送手机短信
	 * 
	 * @param phone
	 *            手机号码
	 * @param content
	 *            发送内容
	 * @param timingTime
	 *            定时时间
	 * @throws BusinessException
	 */
	public static String timingSendSMS(String phone, String content, String timingTime)
			throws BusinessException, IOException {
		// With no try block, errors from the HTTP client reach the caller. The request goes to
		// sms_timing_url with the CRM product id, the sms_scorpName value appended, and timingTime
		// passed unchanged as sbegindate.
		String sendURL = PropertiesUtil.getProperty("sms_timing_url",
				MSG_CONFIG_PATH);// 短信发送url
		Map<String, String> getParam = new HashMap<String, String>(4);
		getParam.put("sname", PropertiesUtil.getProperty("sms_sname",
				MSG_CONFIG_PATH));
		getParam.put("spwd", PropertiesUtil.getProperty("sms_spwd",
				MSG_CONFIG_PATH));
		getParam.put("scorpid", PropertiesUtil.getProperty("sms_scorpid",
				MSG_CONFIG_PATH));
		getParam.put("sprdid", PropertiesUtil.getProperty("sms_sprdidCRM",
				MSG_CONFIG_PATH));
		getParam.put("sdst", phone);
		getParam.put("smsg", content
				+ PropertiesUtil.getProperty("sms_scorpName",
						MSG_CONFIG_PATH));
		getParam.put("sbegindate", timingTime);
		return HttpClientUtil.executePost(sendURL,getParam);
	}
	
	/**
	 * 发送手机短信
	 * 
	 * @param phone
	 *            手机号码
	 * @param content
	 *            发送内容
	 * @throws BusinessException
	 */
	public static boolean sendSMSB(String phone, String content)
			throws BusinessException, IOException {
		// Returns true only when sendSMS produced a reply that parses as XML with a root State
		// text of '0'; a null reply, a parse failure or any other State gives false.
		String result = sendSMS(phone,content);
		if(result != null){
			try {
				SAXReader reader = new SAXReader();
				// With DOCTYPE declarations disallowed, a reply that carries one fails to parse
				// and is treated as not sent; setFeature itself may throw SAXException, which is
				// caught below.
				reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				Document dom = reader.read(new StringReader(result));//读取并解析XML文档
				Element root = dom.getRootElement();//获取根元素 
				// Only a State text of exactly "0" counts as sent; a root without State is not sent.
				String state = root.elementText("State");
				if(!"0".equals(state)){
					return false;
				}
				return true;
			} catch (DocumentException | SAXException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return false;
	}
	
	/**
	 * 发送手机短信，返回布尔值，便于业务处理
	 * @param phone 手机号码
	 * @param content 发送内容
	 * @throws BusinessException
	 */
	public static boolean sendSMSCRMB(String phone, String content)
			throws BusinessException, IOException {
		// Same parsing and result rules as sendSMSB, applied to the reply of sendSMSCRM.
		String result = sendSMSCRM(phone,content);
		if(result != null){
			try {
				SAXReader reader = new SAXReader();
				reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				Document dom = reader.read(new StringReader(result));//读取并解析XML文档
				Element root = dom.getRootElement();//获取根元素 
				String state = root.elementText("State");
				if(!"0".equals(state)){
					return false;
				}
				return true;
			} catch (DocumentException | SAXException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return false;
	}
}
