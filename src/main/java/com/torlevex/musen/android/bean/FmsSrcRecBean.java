/*
 * Holds one record's data as plain mutable properties with no logic of its own: identifiers, a
 * name, a creation time kept as text, paired lists of Bvideos and VideoScoreBean, a list of
 * FmsSonRecBean children, single video and cover strings, int display flags, and standard and
 * score strings. Each getter returns the stored reference itself and each setter replaces it, so a
 * list passed in or out is shared with the caller rather than copied. Nothing is validated or
 * derived between fields, and unset references stay null while unset ints stay 0, so callers
 * should null-check any list before iterating it.
 */
package com.torlevex.musen.android.bean;

import java.util.List;

public class FmsSrcRecBean {

	private String fsrUuid;
	private String fsrFmsuuid;
	private String number;
	private String fsrFmsname;
	private String fsrCreatetime;
	/**
	 * fbvideos and rbvideos are independent lists of the same element type; nothing here keeps
	 * their sizes or orders in step, so any pairing between their entries is up to the code that
	 * fills them.
	 */
	private List<Bvideos> fbvideos;
	private List<Bvideos> rbvideos;
	
	/**
	 * Nested child records; the list stays null until set, and no order or uniqueness is enforced
	 * on its entries.
	 */
	private List<FmsSonRecBean> fmsSonRec;

	/**
	 * The accessors for this field and rVideoScore are spelled getfVideoScore, setfVideoScore,
	 * getrVideoScore and setrVideoScore, keeping the lowercase letter after get or set, so callers
	 * must use that exact spelling.
	 */
	private List<VideoScoreBean> fVideoScore;
	private List<VideoScoreBean> rVideoScore;
	private String fsrYuliu1;
	/**
	 * Being an int, it starts at 0, so a bean whose value was never set reads as the zero case;
	 * any other value, such as 1 or -1, falls into the other case.
	 */
	private int isPosOrNeg;//0为阴，其他为阳
	public int getIsPosOrNeg() {
		return isPosOrNeg;
	}
	public void setIsPosOrNeg(int isPosOrNeg) {
		this.isPosOrNeg = isPosOrNeg;
	}
	/**
	 * These accessors use fields declared further down the class, which Java allows because field
	 * order does not matter inside method bodies.
	 */
	public String getFpcfmssStandard() {
		return fpcfmssStandard;
	}
	public void setFpcfmssStandard(String fpcfmssStandard) {
		this.fpcfmssStandard = fpcfmssStandard;
	}
	public String getRpcfmssStandard() {
		return rpcfmssStandard;
	}
	public void setRpcfmssStandard(String rpcfmssStandard) {
		this.rpcfmssStandard = rpcfmssStandard;
	}
	/**
	 * The four isshow flags are ints rather than booleans, so this class places no limit on their
	 * values, and each reads 0 until set.
	 */
	public int getIsshowfvideo() {
		return isshowfvideo;
	}
	public void setIsshowfvideo(int isshowfvideo) {
		this.isshowfvideo = isshowfvideo;
	}
	public int getIsshowrvideo() {
		return isshowrvideo;
	}
	public void setIsshowrvideo(int isshowrvideo) {
		this.isshowrvideo = isshowrvideo;
	}
	public int getIsshowfpcvideo() {
		return isshowfpcvideo;
	}
	public void setIsshowfpcvideo(int isshowfpcvideo) {
		this.isshowfpcvideo = isshowfpcvideo;
	}
	public int getIsshowrpcvideo() {
		return isshowrpcvideo;
	}
	public void setIsshowrpcvideo(int isshowrpcvideo) {
		this.isshowrpcvideo = isshowrpcvideo;
	}
	public List<Bvideos> getFpcbvideos() {
		return fpcbvideos;
	}
	public void setFpcbvideos(List<Bvideos> fpcbvideos) {
		this.fpcbvideos = fpcbvideos;
	}
	public List<Bvideos> getRpcbvideos() {
		return rpcbvideos;
	}
	public void setRpcbvideos(List<Bvideos> rpcbvideos) {
		this.rpcbvideos = rpcbvideos;
	}
	public List<VideoScoreBean> getFpcVideoScore() {
		return fpcVideoScore;
	}
	public void setFpcVideoScore(List<VideoScoreBean> fpcVideoScore) {
		this.fpcVideoScore = fpcVideoScore;
	}
	public List<VideoScoreBean> getRpcVideoScore() {
		return rpcVideoScore;
	}
	public void setRpcVideoScore(List<VideoScoreBean> rpcVideoScore) {
		this.rpcVideoScore = rpcVideoScore;
	}
	public String getFfmssStandard() {
		return ffmssStandard;
	}
	public void setFfmssStandard(String ffmssStandard) {
		this.ffmssStandard = ffmssStandard;
	}
	public String getRfmssStandard() {
		return rfmssStandard;
	}
	public void setRfmssStandard(String rfmssStandard) {
		this.rfmssStandard = rfmssStandard;
	}
	/**
	 * fdefen, rdefen and totaldefen are stored separately as text; totaldefen is never computed
	 * from the other two here, so changing one leaves the others as they were.
	 */
	public String getFdefen() {
		return fdefen;
	}
	public void setFdefen(String fdefen) {
		this.fdefen = fdefen;
	}
	public String getRdefen() {
		return rdefen;
	}
	public void setRdefen(String rdefen) {
		this.rdefen = rdefen;
	}
	public String getTotaldefen() {
		return totaldefen;
	}
	public void setTotaldefen(String totaldefen) {
		this.totaldefen = totaldefen;
	}

	/**
	 * This single video string sits beside the fbvideos list, and the two are not linked: setting
	 * either one leaves the other unchanged.
	 */
	private String fbvideo;
	private String fbvideocover;//视频封面左
	private String rbvideo;
	private String rbvideocover;//视频封面右

	/**
	 * The pc score lists follow the same pattern as fVideoScore and rVideoScore but are separate
	 * fields, so filling one pair does not fill the other.
	 */
	private List<VideoScoreBean> fpcVideoScore;
	private List<VideoScoreBean> rpcVideoScore;
	private int isshowfvideo;
	private int isshowrvideo;
	private int isshowfpcvideo;
	private int isshowrpcvideo;

	/**
	 * Standard values are kept as raw strings, with no parsing or format check.
	 */
	private String fpcfmssStandard;
	private String rpcfmssStandard;
	
	private List<Bvideos> fpcbvideos;
	private List<Bvideos> rpcbvideos;
	private String ffmssStandard;
	private String rfmssStandard;
	
	private String fdefen;
	private String rdefen;
	private String totaldefen;
	
	public String getFbvideo() {
		return fbvideo;
	}
	public void setFbvideo(String fbvideo) {
		this.fbvideo = fbvideo;
	}
	public String getFbvideocover() {
		return fbvideocover;
	}
	public void setFbvideocover(String fbvideocover) {
		this.fbvideocover = fbvideocover;
	}
	public String getRbvideo() {
		return rbvideo;
	}
	public void setRbvideo(String rbvideo) {
		this.rbvideo = rbvideo;
	}
	public String getRbvideocover() {
		return rbvideocover;
	}
	public void setRbvideocover(String rbvideocover) {
		this.rbvideocover = rbvideocover;
	}

	public String getFsrUuid() {
		return fsrUuid;
	}
	public void setFsrUuid(String fsrUuid) {
		this.fsrUuid = fsrUuid;
	}
	public String getFsrFmsuuid() {
		return fsrFmsuuid;
	}
	public void setFsrFmsuuid(String fsrFmsuuid) {
		this.fsrFmsuuid = fsrFmsuuid;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getFsrFmsname() {
		return fsrFmsname;
	}
	public void setFsrFmsname(String fsrFmsname) {
		this.fsrFmsname = fsrFmsname;
	}
	public String getFsrCreatetime() {
		return fsrCreatetime;
	}
	public void setFsrCreatetime(String fsrCreatetime) {
		this.fsrCreatetime = fsrCreatetime;
	}
	public List<Bvideos> getFbvideos() {
		return fbvideos;
	}
	public void setFbvideos(List<Bvideos> fbvideos) {
		this.fbvideos = fbvideos;
	}
	public List<Bvideos> getRbvideos() {
		return rbvideos;
	}
	public void setRbvideos(List<Bvideos> rbvideos) {
		this.rbvideos = rbvideos;
	}
	public List<FmsSonRecBean> getFmsSonRec() {
		return fmsSonRec;
	}
	public void setFmsSonRec(List<FmsSonRecBean> fmsSonRec) {
		this.fmsSonRec = fmsSonRec;
	}
	public List<VideoScoreBean> getfVideoScore() {
		return fVideoScore;
	}
	public void setfVideoScore(List<VideoScoreBean> fVideoScore) {
		this.fVideoScore = fVideoScore;
	}
	public List<VideoScoreBean> getrVideoScore() {
		return rVideoScore;
	}
	public void setrVideoScore(List<VideoScoreBean> rVideoScore) {
		this.rVideoScore = rVideoScore;
	}
	public String getFsrYuliu1() {
		return fsrYuliu1;
	}
	public void setFsrYuliu1(String fsrYuliu1) {
		this.fsrYuliu1 = fsrYuliu1;
	}

}
