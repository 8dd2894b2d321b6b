package com.api.pub.checkparam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 参数校验工厂，首先将要校验的参数分类注册到工厂，在调用具体pro方法进行校验处理
 */
public class CheckParamFactory {
    
    /**
     * Maps a parameter name to all checks registered for it, in the order they were added.
     */
    Map<String,List<ICheckProcess> > map=new HashMap<String, List<ICheckProcess>>();
    
    /***
     * 往工厂中添加需要处理的校验方法
     * @param key 要校验的主key
     * @param checkpro 实现了ICheckProcess接口
     */
    public void add(String key,ICheckProcess checkpro){
        // A repeated key appends to its list, so one parameter can carry several checks, and the
        // same check object added twice runs twice.
        if(map.containsKey(key)){
            List<ICheckProcess> icheckp = map.get(key);
            icheckp.add(checkpro);
        }else{
            List<ICheckProcess> lst=new ArrayList<ICheckProcess>();
            lst.add(checkpro);
            map.put(key, lst);
        }
    }
    
    /***
     * 校验的判断主体方法
     * @param prakey 单个校验的主key
     * @param pravalue 校验的值
     * @return true 校验成功，false 不合格至少有一个校验方法不通过
     */
    public boolean pro(String prakey,String pravalue){
        // With nothing registered, every value passes.
        if(map.isEmpty()){
            return true;
        }
        // A parameter with no registered checks passes.
        List<ICheckProcess> lst = map.get(prakey);
        if(lst==null){
            return true;
        }
        // Checks run in registration order and stop at the first failure.
        for (ICheckProcess icheckp : lst) {
            boolean bl=icheckp.proCheck(pravalue);
            if(!bl){
                return false;
            }
        }
        return true;
    }
    
    /***
     * 校验的判断主体方法
     * @param mapvalue 批量校验的值
     * @return true 校验成功，false 不合格至少有一个校验方法不通过
     */
    public boolean pro(Map mapvalue){
        if(map.isEmpty()){
            return true;
        }
        // Only keys present in mapvalue are checked, so a registered key missing from the map is
        // never checked.
        Set<String> keys=mapvalue.keySet();
        for (String key : keys) {
            List<ICheckProcess> lst = map.get(key);
            if(lst==null){
                continue;
            }
            Object value=mapvalue.get(key);
            for (ICheckProcess icheckp : lst) {
                // Each value is checked in its toString() form, and a null value as null.
                boolean bl=icheckp.proCheck(value==null?null:value.toString());
                if(!bl){
                    return false;
                }
            }
        }
        return true;
    }
    
    
}
