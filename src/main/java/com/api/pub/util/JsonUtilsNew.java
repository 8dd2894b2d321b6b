/*
 * Converts between JSON text, maps, request parameters and Java objects through one shared Jackson
 * ObjectMapper, which the static block configures when the class loads. The typed list and map
 * readers first parse into plain maps with the raw readers, then turn each element into the target
 * type with convertValue. Request parameters are reduced to single trimmed strings before the same
 * conversion. Failures are logged and rethrown as SystemException, except in readJson2Entity,
 * which logs and returns null.
 */
package com.api.pub.util;

import com.api.pub.exception.SystemException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON工具类
 */
public class JsonUtilsNew
{
	private static final Logger logger = LoggerFactory.getLogger(JsonUtilsNew.class);
	protected static final ObjectMapper mapper = new ObjectMapper();
	/**
	 * USE_STATIC_TYPING makes writing use each property's declared type rather than its runtime
	 * class, so fields found only on a subclass are not written.
	 */
	static
	{
		/**
		 * DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES：json字符串中存在java对象没有的属性，忽略
		 */
		mapper.configure(MapperFeature.USE_STATIC_TYPING, true);
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
	}

	/**
	 * 对request请求参数进行处理，如果值为空则不处理，转换为指定类型。由于返回都是String类型，再转换为具体的pojo
	 * @param request
	 * @param toValueType
	 * @return
	 */
	public static <T> T processRequestParams(HttpServletRequest request, Class<T> toValueType)
	{
		Map<String, String[]> paramMap = request.getParameterMap();
		Map<String, String> strParamMap = new HashMap<>();
		//TODO: 针对数组参数，如何处理
		for(java.util.Map.Entry<String, String[]> entry : paramMap.entrySet())
		{
			String[] values = entry.getValue();
			String value = null;
			/**
			 * 约束： 数组类型的参数，如果单个值，则取值作为参数的值
			 * 暂时不支持数组，多个值的参数被忽略
			 */
			if(values != null && values.length == 1){
				// Trimming to null lets the blank check below drop whitespace-only values; for
				// example a=' x ' becomes a='x', b='  ' is left out, and c=1&c=2 is skipped
				// because it has two values.
				value = StringHelper.trimToNull(values[0]);
			}
			/**
			 * 如果为空，不设置值
			 */
			if(StringHelper.isNotBlank(value)){
				strParamMap.put(entry.getKey(), value);
			}
		}
		// Jackson coerces the string values into the target's field types, so '5' fills an int
		// field; a value it cannot coerce ends as SystemException.
		return JsonUtilsNew.convertValue(strParamMap, toValueType);
	}
	
	public static <T> T convertValue(Object fromValue, Class<T> toValueType)
	{
		try
		{
			return mapper.convertValue(fromValue, toValueType);
		}
		catch (IllegalArgumentException e)
		{
			logger.error("convertValue: Unable to serialize to json: " + fromValue);
			throw new SystemException(e.getMessage(), e);
		}
	}
	/**
	 * 数组字符串转 成pojo或数组
	 * @param str
	 * @param toValueType
	 * @return
	 */
	public static <T> T convertStr2Array(String str, String separatorChars, Class<T> toValueType){
		try{
			String[] values = StringHelper.split(str, separatorChars);
			// isAssignableFrom is true for String[] and for its supertypes such as Object[] or
			// Object, and those targets get the split array itself; any other target, for example
			// Integer[] from '1,2,3', is built by Jackson.
			if(toValueType.isAssignableFrom(String[].class)){
				return (T)values;
			}else{
				return mapper.convertValue(values, toValueType);
			}
		}catch (IllegalArgumentException e){
			logger.error("convertStr2Array: Unable to String-to-POJO: " +str);
			throw new SystemException(e.getMessage(), e);
		}
	}
	/**
	 * 将pojo对象转换成json字符串
	 * 
	 * @param object
	 * @return
	 */
	public static String writeObject2JSON(Object object)
	{
		try
		{
			return mapper.writeValueAsString(object);
		}
		catch (JsonProcessingException e)
		{
			logger.error("writeObject2JSON: Unable to serialize to json: " + object);
			throw new SystemException(e.getMessage(), e);
		}
	}

	/**
	 * Unlike the other readers this one never throws: any parse or binding failure is logged with
	 * its stack trace and null is returned, so callers must check for null.
	 */
	public static <T> T readJson2Entity(String json, Class<T> returnType)
	{
		try
		{
			return mapper.readValue(json, returnType);
		}
		catch (Exception e)
		{
			logger.error("readJson2Entity: Exception during deserializing from " + StringHelper.abbreviate(json, 180), e);
			return null;
		}
	}

	/**
	 * 将json字符串转换为List集合
	 */
	public static List<Map<String, Object>> readJson2List(String json)
	{
		try
		{
			return mapper.readValue(json, List.class);
		}
		catch (Exception e)
		{
			logger.error("readJson2List: Exception during deserializing from " + StringHelper.abbreviate(json, 180));
			throw new SystemException(e.getMessage(), e);
		}
	}
	
	/**
	 * 将json字符串转换为List集合
	 */
	public static <T> List<T> readJson2List(String jsonArrayStr, Class<T> clazz)
	{
		List<T> result = new ArrayList<T>();
		try
		{
			// A JSON null gives null here and an empty array gives an empty list; both end as an
			// empty result. Failures from the inner reader or convertValue are logged again and
			// rewrapped.
			List<Map<String, Object>> list = JsonUtilsNew.readJson2List(jsonArrayStr);
			if(list != null && !list.isEmpty()){
				for(Map<String, Object> map : list){
					result.add(convertValue(map, clazz));
				}
			}
		}
		catch (Exception e)
		{
			logger.error("readJson2List: Exception during deserializing from " + StringHelper.abbreviate(jsonArrayStr, 180));
			throw new SystemException(e.getMessage(), e);
		}
		return result;
	}
	
	/**
	 * 将json字符串转换为数组
	 */
	public static <T> T[] readJson2Array(String json, Class<T[]> returnType)
	{
		try
		{
			return mapper.readValue(json, returnType);
		}
		catch (Exception e)
		{
			logger.error("readJson2Array: Exception during deserializing from " + StringHelper.abbreviate(json, 180));
			throw new SystemException(e.getMessage(), e);
		}
	}

	/**
	 * 将json字符串转换为Map集合
	 */
	public static Map<String, Map<String, Object>> readJson2Map(String json)
	{
		try
		{
			return mapper.readValue(json, Map.class);
		}
		catch (Exception e)
		{
			logger.error("readJson2Map: Exception during deserializing from " + StringHelper.abbreviate(json, 180));
			throw new SystemException(e.getMessage(), e);
		}
	}
	
	/**
	 * 将json字符串转换为Map集合
	 */
	public static <T> Map<String, T> readJson2Map(String json, Class<T> clazz)
	{
		Map<String, T> result = new HashMap<String, T>();
		try
		{
			// Each top-level value is converted on its own to clazz; a JSON null yields an empty
			// map.
			Map<String, Map<String, Object>> map = JsonUtilsNew.readJson2Map(json);
			if(map != null){
				for(Map.Entry<String, Map<String, Object>> entry : map.entrySet()){
					result.put(entry.getKey(), convertValue(entry.getValue(), clazz));
				}
			}
		}
		catch (Exception e)
		{
			logger.error("readJson2Map: Exception during deserializing from " + StringHelper.abbreviate(json, 180));
			throw new SystemException(e.getMessage(), e);
		}
		return result;
	}
	
	public static String getFieldStrValue(String json, String fieldName){
		// Every top-level value is converted to String before the lookup, and a field that is
		// absent gives null.
		Map<String, String> map = JsonUtilsNew.readJson2Map(json, String.class);
		return map.get(fieldName);
	}
}
