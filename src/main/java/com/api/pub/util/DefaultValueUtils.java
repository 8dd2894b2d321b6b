/*
 * Fills null properties of a bean with zero-like defaults through reflection. setDefaultValue
 * gathers getters and setters from the class and its superclasses through getAllMethods and pairs
 * them by the name that follows the prefix. It reads each getter and calls the matching setter
 * only when the value is null.
 */
package com.api.pub.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultValueUtils
{
	private static final Logger logger=Logger.getLogger(DefaultValueUtils.class);
	
	/**
	 * 为值为null的包装类型、BigDecimal、String属性设置默认值
	 */
	public static Object setDefaultValue(Object model)
	{
		// Keys are method names minus the prefix, so getPrice and setPrice both map to "Price".
		HashMap<String,Method> getMethodMap=getAllMethods(model.getClass(),"get");
		HashMap<String,Method> setMethodMap=getAllMethods(model.getClass(),"set");
		Iterator<Map.Entry<String, Method>> it=getMethodMap.entrySet().iterator();
		try
		{
			while(it.hasNext())
			{
				Map.Entry<String,Method> entry=it.next();
				String key=entry.getKey();
				Method getMethod=entry.getValue();
				Method setMethod=setMethodMap.get(key);
				// A getter with arguments, or without a setter, is no property to fill.
				if(setMethod==null||getMethod.getParameterTypes().length>0)
				{
					continue;
				}
				Object obj=getMethod.invoke(model);
				{
					// Types are matched exactly on the getter's return type, so primitives such as
					// int and long, and all other types, are left alone.
					if(getMethod.getReturnType()==Integer.class)
					{
						if(obj==null)
						{
							// Only a property keyed "CreateTime" gets the current Unix time in
							// seconds, cast to int, instead of 0.
							if("CreateTime".equals(key))
							{
								int createTime=(int) (System.currentTimeMillis()/1000);
								setMethod.invoke(model,createTime);
							} else
							{
								setMethod.invoke(model,0);
							}
						}
					}else if(getMethod.getReturnType()==Long.class)
					{
						if(obj==null)
						{
							setMethod.invoke(model,0L);
						}
					}else if(getMethod.getReturnType()==BigDecimal.class)
					{
						if(obj==null)
						{
							setMethod.invoke(model,BigDecimal.ZERO);
						}
					}else if(getMethod.getReturnType()==Boolean.class)
					{	
						if(obj==null)
						{
							setMethod.invoke(model,false);
						}
					}else if(getMethod.getReturnType()==String.class)
					{
						if(obj==null)
						{
							setMethod.invoke(model,"");
						}
					}else if(getMethod.getReturnType()==Float.class)
					{
						if(obj==null)
						{
							setMethod.invoke(model,0F);
						}
					}
				}
			}
		}catch(Exception e)
		{
			// The try wraps the whole loop, so the first failing invoke, such as a setter whose
			// parameter type differs, stops the remaining properties. The model is still returned,
			// partly filled.
			logger.error(e.getMessage(),e);
		} 
		return model;
	}
	private static HashMap<String,Method> getAllMethods(Class modelclass,String preFix)
	{
		HashMap<String,Method> methodMap=new HashMap<String,Method>();
		Method[] declaredMethods=modelclass.getDeclaredMethods();
		for(Method method:declaredMethods)
		{
			if(method.getName().startsWith(preFix))
			{
				String key=method.getName().substring(preFix.length());
				methodMap.put(key,method);
			}
		}
		if(modelclass.getSuperclass()!=null)
		{
			// Superclass entries are merged after the class's own, so a same-named superclass
			// method replaces the subclass entry. Object's getClass lands under the key "Class"
			// and is skipped because it has no setter.
			methodMap.putAll(getAllMethods(modelclass.getSuperclass(),preFix));
		}
		return methodMap;
	}
	protected static Field[] getAllFields(Class modelclass)
	{
		List<Field> lst=new ArrayList<Field>();
		Field[] declaredFields=modelclass.getDeclaredFields();
		for(Field field:declaredFields)
		{
			lst.add(field);
		}
		if(modelclass.getSuperclass()!=Object.class)
		{
			lst.addAll(Arrays.asList(getAllFields(modelclass.getSuperclass())));
		}
		return lst.toArray(new Field[0]);
	}
}
