/*
 * Runs every check registered in the factory against the matching request parameters and throws
 * BusinessException with sys_008 at the first failure; a null factory checks nothing.
 */
package com.api.pub.checkparam;

import com.api.pub.error.SysCode;
import com.api.pub.exception.BusinessException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 参数校验工具类
 */
public class ParameterCheckUtil {

    public static void checkPara(HttpServletRequest request,CheckParamFactory cpf) throws BusinessException {
        if(cpf!=null){
            Iterator<Map.Entry<String, List<ICheckProcess>>> it = cpf.map
                    .entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, List<ICheckProcess>> entry = it.next();
                List<ICheckProcess> checkProcessList = entry.getValue();
                // An absent parameter reaches the checks as null, unlike pro(Map), which checks
                // only the keys present in the map it is given.
                String value = request.getParameter(entry.getKey());
                for (ICheckProcess iCheckProcess : checkProcessList) {
                    boolean flag = iCheckProcess.proCheck(value);
                    if (!flag)
                        throw new BusinessException(SysCode.sys_008);
                }
            }
        }
    }
}
