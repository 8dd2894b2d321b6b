package com.api.pub.error;

public class RecommendCode extends ErrorStatus{

    /*
       RecommendCode 推荐模块错误码
       
       recommend_001 无推荐商品
       recommend_002 无推荐品牌
       recommend_003 无推荐品类
       recommend_004 获取商品品类失败
       
     */
	
	public static final ErrorStatus recommend_001 = new RecommendCode(5001,"无推荐商品");
	
	/**
	 * Recommendation codes run from 5001 to 5004 and report API_HOME, the home-page module.
	 */
	public static final ErrorStatus recommend_002 = new RecommendCode(5002,"无推荐品牌");
	
	public static final ErrorStatus recommend_003 = new RecommendCode(5003,"无推荐品类");
	
	public static final ErrorStatus recommend_004 = new RecommendCode(5004,"获取商品品类失败");
	
	protected RecommendCode(int code, String desc) {
    	super(code, desc);
    }
    @Override
    public int getModuleCode() {
		return ErrorModule.API_HOME;
	}

}
