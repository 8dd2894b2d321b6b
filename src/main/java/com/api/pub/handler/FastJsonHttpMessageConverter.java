/*
 * Spring message converter that writes a response body as JSON through fastjson. It formats dates
 * as yyyy-MM-dd HH:mm:ss, applies the configured features and encodes with the configured charset.
 */
package com.api.pub.handler;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.OutputStream;

import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.web.servlet.ModelAndView;

public class FastJsonHttpMessageConverter extends com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter {
	
	@Override
	protected void writeInternal(Object obj, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
		
		// serialize only the model of a ModelAndView
		if (obj instanceof org.springframework.web.servlet.ModelAndView) {
			ModelAndView mv = (ModelAndView) obj;
			// Only the model map is written; the view name is dropped.
			obj = mv.getModel();
		}
		
		OutputStream out = outputMessage.getBody();
		
		String text = JSON.toJSONStringWithDateFormat(obj, "yyyy-MM-dd HH:mm:ss", this.getFeatures());
		
		// The text is encoded with the converter's charset and written in one call.
		byte[] bytes = text.getBytes(this.getCharset());
		out.write(bytes);
	}

}
