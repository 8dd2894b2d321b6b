/*
 * Lists the cooperator error statuses, codes 8001 to 8034, as shared constants typed as
 * ErrorStatus. They cover order checks, FTP transfers, customs declaration, waybill printing and
 * carrier steps. Every instance reports module 8000 through getModuleCode. The constructor is
 * protected, so a subclass can add further codes under the same scheme.
 */
package com.api.pub.error;

/**
 * 合作方错误码
 * 
 * 
 */
public class CustomCode extends ErrorStatus {

	/**
	 * Each constant's code is 8000 plus its numeric suffix; for example, cus_015 is 8015. Messages
	 * are a mix of English and Chinese text.
	 */
	public final static ErrorStatus cus_001 = new CustomCode(8001, "The status of the order is not in conformity");
	public final static ErrorStatus cus_002 = new CustomCode(8002, "The order number can not be empty.");
	public final static ErrorStatus cus_003 = new CustomCode(8003, "The number of goods can not be greater than 1");
	/**
	 * cus_004 to cus_006 report FTP failures on closing, deleting a file and reading a listing.
	 */
	public final static ErrorStatus cus_004 = new CustomCode(8004, "FTP关闭错误");
	public final static ErrorStatus cus_005 = new CustomCode(8005, "FTP删除文件错误");
	public final static ErrorStatus cus_006 = new CustomCode(8006, "FTP读取列表错误");
	public final static ErrorStatus cus_007 = new CustomCode(8007, "Upload data to air!");
	public final static ErrorStatus cus_008 = new CustomCode(8008, "Upload orders without the goods!");
	public final static ErrorStatus cus_009 = new CustomCode(8009, "Please fill in the ID card number!");
	public final static ErrorStatus cus_010 = new CustomCode(8010, "The goods are not on the record number of Customs");
	public final static ErrorStatus cus_011 = new CustomCode(8011, "No record of goods, please contact the administrator");
	public final static ErrorStatus cus_012 = new CustomCode(8012, "The order has no supplier, please check the data");
	public final static ErrorStatus cus_013 = new CustomCode(8013, "To send a clearance information error, please check the information");
	public final static ErrorStatus cus_014 = new CustomCode(8014, "Waybill printing failure");
	public final static ErrorStatus cus_015 = new CustomCode(8015, "Order status error, please contact the administrator");
	public final static ErrorStatus cus_016 = new CustomCode(8016, "Make an appointment to take a failure");
	public final static ErrorStatus cus_017 = new CustomCode(8017, "Time error, please re-enter");
	public final static ErrorStatus cus_018 = new CustomCode(8018, "The order payment information has been reported to the customs");
	public final static ErrorStatus cus_019 = new CustomCode(8019, "Pay the customs error, please contact the administrator");
	public final static ErrorStatus cus_020 = new CustomCode(8020, "Zip code checksum error");
	public final static ErrorStatus cus_021 = new CustomCode(8021, "Orders have been deleted or canceled");
	public final static ErrorStatus cus_022 = new CustomCode(8022, "Freight can not be 0");
	public final static ErrorStatus cus_023 = new CustomCode(8023, "This order has been printed invoice!");
	public final static ErrorStatus cus_024 = new CustomCode(8024, "原产国家不存在");
	public final static ErrorStatus cus_025 = new CustomCode(8025, "库存不足，发货失败！");
	/**
	 * From here on, several messages are short labels that name a carrier or a step, such as DHL
	 * or 发货 (ship), rather than full sentences.
	 */
	public final static ErrorStatus cus_026 = new CustomCode(8026, "FedEx 创建订单");
	public final static ErrorStatus cus_027 = new CustomCode(8027, "发货");
	public final static ErrorStatus cus_028 = new CustomCode(8028, "FedEx国际");
	public final static ErrorStatus cus_029 = new CustomCode(8029, "支付报关错误");
	public final static ErrorStatus cus_030 = new CustomCode(8030, "商检");
	public final static ErrorStatus cus_031 = new CustomCode(8031, "DHL生成运单失败");
	public final static ErrorStatus cus_032 = new CustomCode(8032, "DHL");
	public final static ErrorStatus cus_033 = new CustomCode(8033, "微信支付报关");
	public final static ErrorStatus cus_034 = new CustomCode(8034, "FedEx创建商品");

	/**
	 * Passes code and text to ErrorStatus unchanged. Nothing in this class checks that a code is
	 * unique or lies in the 8000 range.
	 */
	protected CustomCode(int code, String codeText) {
		super(code, codeText);
	}

	@Override
	public int getModuleCode() {
		return 8000;
	}

}
