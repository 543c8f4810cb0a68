/*
 * Declares 741 named int constants and nothing else: there are no methods, no instance fields and
 * no mutable state. Each field is public, static and final with a literal hexadecimal initializer,
 * so other code only reads these values by name. Every value shares the high half 0x7f0b, and the
 * low halves run from 0x0000 to 0x02e4. Fields are listed by name rather than by value, so nearby
 * lines often hold distant values and related values often sit many lines apart.
 */
package com.zentetec.umenglib;

    /**
     * The class is final and declares no constructor, so Java supplies a public no-argument one;
     * an instance would carry no state, and every field is reached through the class name. Each
     * field is a constant variable under Java rules, so referencing code gets the literal value
     * compiled into it. Editing a value here has no effect on already compiled callers until they
     * are rebuilt, and reading a field never triggers initialization of this class. The fields may
     * also serve as case labels in a switch.
     */
    public final class R$id {
        /**
         * HorizontalScrollView01 (0x02d1) and horizontalScrolView_list_id further down (0x02d2)
         * are separate fields one apart in value. The second name is spelled as it stands and must
         * be referenced exactly that way.
         */
        public static final int HorizontalScrollView01=0x7f0b02d1;
        /**
         * L1, L2 and L3 step by three (0x0253, 0x0256, 0x0259) rather than by one. The gaps hold
         * rlInputPin and tvPin (0x0254, 0x0255), rlConfirm and etConfirm (0x0257, 0x0258), and
         * rlHint and etHint (0x025a, 0x025b). So L1 + 1 gives rlInputPin, not L2.
         */
        public static final int L1=0x7f0b0253;
        public static final int L2=0x7f0b0256;
        public static final int L3=0x7f0b0259;
        /**
         * Java names are case-sensitive, so LinearLayout01 (0x0279) is unrelated to linearLayout1
         * (0x000f). Likewise LinearLayout3 on the next line (0x006b) is unrelated to linearLayout3
         * (0x0013). Picking the wrong capitalisation still compiles and silently yields a
         * different value.
         */
        public static final int LinearLayout01=0x7f0b0279;
        public static final int LinearLayout3=0x7f0b006b;
        /**
         * SoftDownloadId (0x0211) and softDownload (0x0204) differ by more than case, and their
         * values are thirteen apart. contenId follows SoftDownloadId directly at 0x0212.
         */
        public static final int SoftDownloadId=0x7f0b0211;
        /**
         * SuggestList (0x0281) and suggestText (0x0275) differ in case and in value. ivLogo
         * (0x0282) and btnDonotSynch (0x0283) come right after SuggestList.
         */
        public static final int SuggestList=0x7f0b0281;
        /**
         * TextView01 (0x022e) is unrelated to the lowercase numbered textView fields further down,
         * none of which falls near it.
         */
        public static final int TextView01=0x7f0b022e;
        /**
         * bBack is one of several back-named fields with unrelated values: bBack 0x0203, back_txt
         * 0x0031, btnBack 0x0001, nd2_back_btn 0x0179 and umeng_xp_back 0x02a1. Each is a distinct
         * int, so they cannot stand in for one another.
         */
        public static final int bBack=0x7f0b0203;
        public static final int back_txt=0x7f0b0031;
        public static final int backup_list=0x7f0b002e;
        public static final int bottom=0x7f0b009f;
        public static final int bottomLayout=0x7f0b0205;
        public static final int bt91=0x7f0b025e;
        /**
         * btCancel (0x0115) sits one above btOk (0x0114). Despite the similar names, both are
         * distinct from btnCancel (0x0064), and btDel (0x010c) is distinct from btnDel (0x00c1).
         */
        public static final int btCancel=0x7f0b0115;
        public static final int btDel=0x7f0b010c;
        /**
         * btGood, bt91, tvGood and tv91 hold 0x025d, 0x025e, 0x025f and 0x0260 in that order. Each
         * bt field therefore sits two below its tv namesake.
         */
        public static final int btGood=0x7f0b025d;
        public static final int btOk=0x7f0b0114;
        /**
         * The btn0 to btn9 values do not follow digit order. btn7 to btn9 are 0x0053 to 0x0055,
         * btn4 to btn6 are 0x0057 to 0x0059, btn1 to btn3 are 0x005b to 0x005d, and btn0 is
         * 0x005f. btnAdd (0x0056), btnMinus (0x005a), btnClean (0x005e), btnDot (0x0060) and
         * btnResult (0x0061) fall in between. Mapping a digit d to btn0 + d gives wrong values:
         * for d = 7 it yields 0x0066, which is tvAlready.
         */
        public static final int btn0=0x7f0b005f;
        public static final int btn1=0x7f0b005b;
        public static final int btn2=0x7f0b005c;
        public static final int btn3=0x7f0b005d;
        public static final int btn4=0x7f0b0057;
        public static final int btn5=0x7f0b0058;
        public static final int btn6=0x7f0b0059;
        public static final int btn7=0x7f0b0053;
        public static final int btn8=0x7f0b0054;
        public static final int btn9=0x7f0b0055;
        /**
         * btn91 (0x014c) sits right after rl91 (0x014b) and far from btn9 (0x0055), so it is not a
         * neighbour of the digit run above.
         */
        public static final int btn91=0x7f0b014c;
        public static final int btnAdd=0x7f0b0056;
        /**
         * btnAddByManual, btnAddByFriend and btnAddByGroup hold 0x0143, 0x0144 and 0x0145, so
         * Manual is lowest although it is listed last of the three. flCash, etCash and tvCash
         * continue the run at 0x0146 to 0x0148.
         */
        public static final int btnAddByFriend=0x7f0b0144;
        public static final int btnAddByGroup=0x7f0b0145;
        public static final int btnAddByManual=0x7f0b0143;
        /**
         * btnAddDeal, btnAddCharge and btnAddReturn hold 0x00e0, 0x00e1 and 0x00e2 in that order,
         * which differs from their alphabetical line order. btnMemberManager (0x00df) precedes
         * them and tvLastDeal (0x00e3) follows.
         */
        public static final int btnAddCharge=0x7f0b00e1;
        public static final int btnAddDeal=0x7f0b00e0;
        public static final int btnAddLabel=0x7f0b012d;
        public static final int btnAddReturn=0x7f0b00e2;
        public static final int btnAddSubject=0x7f0b0249;
        public static final int btnAuto=0x7f0b002d;
        /**
         * btnBack holds 0x0001, the second-lowest value here after top at 0x0000.
         */
        public static final int btnBack=0x7f0b0001;
        public static final int btnBackup=0x7f0b0030;
        public static final int btnBudgetEndDate=0x7f0b00b0;
        /**
         * btnCancel (0x0064) directly follows btnFinish (0x0063), which follows etSn (0x0062).
         * linearLayout2 (0x0065) comes right after btnCancel.
         */
        public static final int btnCancel=0x7f0b0064;
        public static final int btnCashList=0x7f0b0016;
        public static final int btnClean=0x7f0b005e;
        public static final int btnCreateCashAccount=0x7f0b0245;
        /**
         * btnCreateGroup (0x00e9) and btnDownloadGroup (0x00ea) are adjacent. They come after
         * lvGroup, layoutNone and tvNoGroup (0x00e6 to 0x00e8) and before tvAdminName and
         * btnRename (0x00eb, 0x00ec).
         */
        public static final int btnCreateGroup=0x7f0b00e9;
        public static final int btnCurDate=0x7f0b008c;
        public static final int btnCustom=0x7f0b0271;
        public static final int btnDel=0x7f0b00c1;
        /**
         * btnDonotSynch (0x0283), btnSynch (0x00dd) and btnSync (0x0018) are three different
         * fields. Their spellings differ by only a few letters, so a typo picks another value
         * without a compile error.
         */
        public static final int btnDonotSynch=0x7f0b0283;
        public static final int btnDot=0x7f0b0060;
        public static final int btnDownloadAccount=0x7f0b02d5;
        public static final int btnDownloadGroup=0x7f0b00ea;
        public static final int btnEnter=0x7f0b0088;
        public static final int btnFilter=0x7f0b0226;
        public static final int btnFinish=0x7f0b0063;
        public static final int btnHide=0x7f0b0052;
        public static final int btnHistory=0x7f0b0004;
        public static final int btnIncome=0x7f0b00d6;
        public static final int btnInvite=0x7f0b0003;
        public static final int btnMemberManager=0x7f0b00df;
        public static final int btnMinus=0x7f0b005a;
        /**
         * llWheel, btnCurDate, btnYear, btnMonth, wdpDate, monthday and weekday hold the seven
         * consecutive values 0x008b to 0x0091 in that order. Sorting by name scatters this run
         * across the listing.
         */
        public static final int btnMonth=0x7f0b008e;
        public static final int btnNew=0x7f0b0089;
        public static final int btnNext=0x7f0b009a;
        public static final int btnPayout=0x7f0b00d7;
        public static final int btnPrevious=0x7f0b009b;
        public static final int btnRecent=0x7f0b024c;
        public static final int btnRecommend=0x7f0b014a;
        public static final int btnRegist=0x7f0b012f;
        public static final int btnRename=0x7f0b00ec;
        public static final int btnReportType=0x7f0b0225;
        public static final int btnResult=0x7f0b0061;
        public static final int btnSave=0x7f0b00a5;
        public static final int btnSaveAndNew=0x7f0b00c0;
        public static final int btnSetMember=0x7f0b00c6;
        public static final int btnSetting=0x7f0b00e5;
        public static final int btnSubject=0x7f0b00a9;
        public static final int btnSync=0x7f0b0018;
        public static final int btnSynch=0x7f0b00dd;
        /**
         * btnCustom (0x0271), btnSysOut (0x0272) and btnSysIn (0x0273) are consecutive, so Out is
         * one below In even though In is listed first.
         */
        public static final int btnSysIn=0x7f0b0273;
        public static final int btnSysOut=0x7f0b0272;
        public static final int btnYear=0x7f0b008d;
        /**
         * cb (0x0116) falls between btCancel (0x0115) and tvDateSmall (0x0117) by value.
         */
        public static final int cb=0x7f0b0116;
        /**
         * cbSavePassword (0x0134) closes a run in which each tv field sits one below its et field:
         * tvUsername 0x0130, etUsername 0x0131, tvPassword 0x0132, etPassword 0x0133.
         */
        public static final int cbSavePassword=0x7f0b0134;
        public static final int cbSelect=0x7f0b0248;
        public static final int childFilter=0x7f0b007f;
        public static final int company=0x7f0b0209;
        public static final int contactId=0x7f0b027f;
        public static final int container=0x7f0b0051;
        public static final int contenId=0x7f0b0212;
        /**
         * date (0x0236) is a different field from txt_date (0x0034), tvDate (0x0097) and txtDate
         * (0x00fc). year, month and day appear further down at 0x02d6, 0x02d7 and 0x02d8.
         */
        public static final int date=0x7f0b0236;
        public static final int day=0x7f0b02d8;
        public static final int divider=0x7f0b0155;
        /**
         * dlCon (0x02ae) lies among the umeng_xp_ values, between umeng_xp_des0 (0x02ad) and
         * umeng_xp_pb (0x02af). It is still a different field from umeng_xp_dlCon (0x02ba), since
         * a name prefix does not decide where a value falls.
         */
        public static final int dlCon=0x7f0b02ae;
        /**
         * The download_notification_ fields, together with imgV_ico (0x01f7) and ll_progress
         * (0x01f9), fill 0x01f7 to 0x01fc. By value the order is soft 0x01f8, down_progress
         * 0x01fa, progressblock 0x01fb and down_progress_bar 0x01fc. That differs from the line
         * order here, where down_progress_bar comes before progressblock.
         */
        public static final int download_notification_down_progress=0x7f0b01fa;
        public static final int download_notification_down_progress_bar=0x7f0b01fc;
        public static final int download_notification_progressblock=0x7f0b01fb;
        public static final int download_notification_soft=0x7f0b01f8;
        /**
         * edit_account_name (0x00f5) and edit_balance (0x00fa) belong to the unbroken run 0x00f3
         * to 0x00fb. In value order it holds layout_account, linear_account, edit_account_name,
         * layout_type, txt_type, layout_money_type, txt_money_type, edit_balance and layout_hide.
         */
        public static final int edit_account_name=0x7f0b00f5;
        public static final int edit_balance=0x7f0b00fa;
        public static final int edtBlogId=0x7f0b027e;
        /**
         * edtBudgetValue (0x00a7) comes directly after llBudgetValue (0x00a6) and before view4,
         * btnSubject, tvSubject and tvOnOff (0x00a8 to 0x00ab).
         */
        public static final int edtBudgetValue=0x7f0b00a7;
        /**
         * edtCashChange (0x0142) and etCashChange (0x00b6) use different prefixes for a similar
         * name and hold unrelated values. tvCashChange is different again at 0x0094.
         */
        public static final int edtCashChange=0x7f0b0142;
        public static final int edtContent=0x7f0b0023;
        public static final int edtMember_add_name=0x7f0b00cd;
        public static final int endDateSelector=0x7f0b007c;
        public static final int etBalance=0x7f0b0085;
        public static final int etCash=0x7f0b0147;
        public static final int etCashChange=0x7f0b00b6;
        public static final int etCashSum=0x7f0b00c2;
        public static final int etConfirm=0x7f0b0258;
        public static final int etConfirmPassword=0x7f0b0224;
        public static final int etDesc=0x7f0b00be;
        public static final int etGroupName=0x7f0b0087;
        public static final int etHint=0x7f0b025b;
        public static final int etLabelName=0x7f0b00d1;
        public static final int etNickname=0x7f0b0223;
        public static final int etPassword=0x7f0b0133;
        public static final int etPin=0x7f0b006a;
        public static final int etProject=0x7f0b00ca;
        /**
         * etResonseText (0x0021) is spelled as it stands. tvResponse (0x0020) sits just below it,
         * and tvContent and edtContent (0x0022, 0x0023) just above.
         */
        public static final int etResonseText=0x7f0b0021;
        public static final int etSn=0x7f0b0062;
        public static final int etSubjectName=0x7f0b00d4;
        public static final int etText=0x7f0b0113;
        public static final int etUsername=0x7f0b0131;
        /**
         * fRating1 to fRating5 form one contiguous run, 0x020a to 0x020e, so fRating1 + 4 equals
         * fRating5. That arithmetic holds only while every value in the run stays unchanged.
         * svTheaterSubject (0x020f) and tvSoftDes (0x0210) follow.
         */
        public static final int fRating1=0x7f0b020a;
        public static final int fRating2=0x7f0b020b;
        public static final int fRating3=0x7f0b020c;
        public static final int fRating4=0x7f0b020d;
        public static final int fRating5=0x7f0b020e;
        public static final int flCash=0x7f0b0146;
        public static final int flProgressBG=0x7f0b026e;
        /**
         * flSync (0x0156), tvSync (0x0157), flSyncHistory (0x0158) and tvSyncHistory (0x0159)
         * alternate by value, each fl field one below its tv partner.
         */
        public static final int flSync=0x7f0b0156;
        public static final int flSyncHistory=0x7f0b0158;
        public static final int gvColor=0x7f0b00d3;
        public static final int gvSubject=0x7f0b024f;
        public static final int gvSubjectImage=0x7f0b024d;
        public static final int head=0x7f0b0235;
        public static final int horizontalScrolView_list_id=0x7f0b02d2;
        /**
         * iasCurrent (0x0011) and iasTotal (0x0012) are adjacent, after rlSummary (0x0010) and
         * before linearLayout3 (0x0013).
         */
        public static final int iasCurrent=0x7f0b0011;
        public static final int iasTotal=0x7f0b0012;
        public static final int idMainBk=0x7f0b0278;
        public static final int idSubmit=0x7f0b027c;
        public static final int image=0x7f0b0206;
        public static final int imageView1=0x7f0b0084;
        public static final int imageview=0x7f0b0152;
        public static final int imgV_ico=0x7f0b01f7;
        /**
         * The item fields form one unbroken run of twelve values, 0x02d9 to 0x02e4. By value they
         * are grouped as deal (AddDeal, DelDeal, ModDeal), member (AddMember, DelMember), label
         * (AddLabel, DelLabel) and subject (AddSubject, DelSubject), then BudgetSetting and
         * CancelBudget. AllDeal comes last and holds the highest value in the listing; the line
         * order here is alphabetical instead.
         */
        public static final int itemAddDeal=0x7f0b02d9;
        public static final int itemAddLabel=0x7f0b02de;
        public static final int itemAddMember=0x7f0b02dc;
        public static final int itemAddSubject=0x7f0b02e0;
        public static final int itemAllDeal=0x7f0b02e4;
        public static final int itemBudgetSetting=0x7f0b02e2;
        public static final int itemCancelBudget=0x7f0b02e3;
        public static final int itemDelDeal=0x7f0b02da;
        public static final int itemDelLabel=0x7f0b02df;
        public static final int itemDelMember=0x7f0b02dd;
        public static final int itemDelSubject=0x7f0b02e1;
        public static final int itemModDeal=0x7f0b02db;
        public static final int ivBakup=0x7f0b0168;
        public static final int ivChangeAccount=0x7f0b015c;
        public static final int ivDetail=0x7f0b0037;
        /**
         * ivGold (0x023e) starts a run where each caption sits one below its value. tvGoldCaption
         * 0x023f is followed by tvGold 0x0240, and after ivScore (0x0241), tvScoreCaption 0x0242
         * is followed by tvScore 0x0243.
         */
        public static final int ivGold=0x7f0b023e;
        public static final int ivHead=0x7f0b00ed;
        public static final int ivLabelColor=0x7f0b00d0;
        public static final int ivLogo=0x7f0b0282;
        public static final int ivProgress=0x7f0b026f;
        public static final int ivScore=0x7f0b0241;
        public static final int ivSelect=0x7f0b0092;
        public static final int ivSubject=0x7f0b0036;
        public static final int ivTodetail=0x7f0b0165;
        public static final int ivUpgrade=0x7f0b0171;
        public static final int labelGrid=0x7f0b00b8;
        public static final int labelitem=0x7f0b00da;
        public static final int layoutInvite=0x7f0b0288;
        public static final int layoutList=0x7f0b00e4;
        public static final int layoutNone=0x7f0b00e7;
        public static final int layoutSyncTimesRemain=0x7f0b0286;
        public static final int layout_account=0x7f0b00f3;
        public static final int layout_backup=0x7f0b0025;
        public static final int layout_balance=0x7f0b0008;
        public static final int layout_bottom=0x7f0b002f;
        public static final int layout_cycle=0x7f0b0028;
        public static final int layout_hide=0x7f0b00fb;
        public static final int layout_in=0x7f0b0009;
        public static final int layout_money_type=0x7f0b00f8;
        public static final int layout_number=0x7f0b002c;
        public static final int layout_out=0x7f0b000c;
        /**
         * layout_sum (0x0005) opens a run of low values: txt_account_type 0x0006, txt_account_sum
         * 0x0007 and layout_balance 0x0008. Next comes layout_in 0x0009 with txt_income and
         * txt_money_income (0x000a, 0x000b), then layout_out 0x000c with txt_payout and
         * txt_money_payout (0x000d, 0x000e).
         */
        public static final int layout_sum=0x7f0b0005;
        public static final int layout_summary=0x7f0b009c;
        public static final int layout_time=0x7f0b002a;
        public static final int layout_type=0x7f0b00f6;
        public static final int license=0x7f0b0208;
        /**
         * line1, line2 and line3 step by two (0x0027, 0x0029, 0x002b). The values in between hold
         * layout_cycle, layout_time and layout_number (0x0028, 0x002a, 0x002c).
         */
        public static final int line1=0x7f0b0027;
        public static final int line2=0x7f0b0029;
        public static final int line3=0x7f0b002b;
        /**
         * The numbered linearLayout fields are out of suffix order by value. linearLayout1 is
         * 0x000f, linearLayout3 0x0013, linearLayout8 0x001a, linearLayout2 0x0065, linearLayout4
         * 0x006e, linearLayout7 0x0070, linearLayout6 0x0072 and linearLayout5 0x007d. The suffix
         * therefore cannot be used to index them.
         */
        public static final int linearLayout1=0x7f0b000f;
        public static final int linearLayout2=0x7f0b0065;
        public static final int linearLayout3=0x7f0b0013;
        public static final int linearLayout4=0x7f0b006e;
        public static final int linearLayout5=0x7f0b007d;
        public static final int linearLayout6=0x7f0b0072;
        public static final int linearLayout7=0x7f0b0070;
        public static final int linearLayout8=0x7f0b001a;
        public static final int linear_account=0x7f0b00f4;
        public static final int linearbutton=0x7f0b0135;
        public static final int linera=0x7f0b0109;
        public static final int listview=0x7f0b0100;
        public static final int ll=0x7f0b0227;
        public static final int ll3=0x7f0b01ff;
        public static final int llAddBudget=0x7f0b004e;
        public static final int llBalance=0x7f0b0232;
        public static final int llBotton=0x7f0b024b;
        public static final int llBtn=0x7f0b001f;
        public static final int llBudget=0x7f0b0234;
        public static final int llBudgetValue=0x7f0b00a6;
        public static final int llChart=0x7f0b0274;
        public static final int llChartBottom=0x7f0b023b;
        public static final int llChartTop=0x7f0b023a;
        public static final int llContainer=0x7f0b014e;
        public static final int llContent=0x7f0b022c;
        public static final int llDateRange=0x7f0b0228;
        public static final int llDivider=0x7f0b00bb;
        public static final int llLabel=0x7f0b0095;
        public static final int llMain=0x7f0b0104;
        public static final int llModify=0x7f0b0112;
        public static final int llPayAndIncome=0x7f0b0233;
        public static final int llRec=0x7f0b025c;
        public static final int llReport=0x7f0b0238;
        public static final int llReportHead=0x7f0b0239;
        public static final int llRight=0x7f0b0119;
        public static final int llRoot=0x7f0b028a;
        public static final int llScore=0x7f0b023d;
        public static final int llSubject=0x7f0b0231;
        public static final int llSubjectImage=0x7f0b00d8;
        public static final int llSumData=0x7f0b003c;
        public static final int llSummary=0x7f0b011b;
        public static final int llWheel=0x7f0b008b;
        public static final int ll_progress=0x7f0b01f9;
        public static final int llbottom=0x7f0b00de;
        public static final int lv91SoftList=0x7f0b0201;
        public static final int lvAccount=0x7f0b0244;
        public static final int lvBudget=0x7f0b0050;
        public static final int lvContent=0x7f0b022d;
        public static final int lvData=0x7f0b013a;
        public static final int lvDeal=0x7f0b009e;
        public static final int lvDealList=0x7f0b001c;
        public static final int lvGroup=0x7f0b00e6;
        public static final int lvGroupMember=0x7f0b00f2;
        public static final int lvHistory=0x7f0b0289;
        public static final int lvLabel=0x7f0b012e;
        public static final int lvMember=0x7f0b00c7;
        public static final int lvMore=0x7f0b014f;
        public static final int lvSubject=0x7f0b024a;
        public static final int lvUmeng=0x7f0b0268;
        public static final int month=0x7f0b02d7;
        public static final int monthday=0x7f0b0090;
        /**
         * The nd2_ and nd_ fields span 0x0173 to 0x0222, but fields with other prefixes sit inside
         * that span too, such as imgV_ico at 0x01f7 and tvRecommend at 0x01fd. A range check on
         * value cannot tell these prefixes apart.
         */
        public static final int nd2_91bean_manage=0x7f0b0175;
        /**
         * Each manage block is a layout, imageview and txt triple in consecutive values, followed
         * by a split entry. accountmanage fills 0x0199 to 0x019b with itemsplit_1 at 0x019c, and
         * userinfomanage fills 0x019d to 0x019f with itemsplit_2 at 0x01a0. balancemanage fills
         * 0x01a1 to 0x01a3 with itemsplit_4 at 0x01a4, and consumemanage fills 0x01a5 to 0x01a7
         * with its txt_hint at 0x01a8.
         */
        public static final int nd2_accountmanage_imageview=0x7f0b019a;
        public static final int nd2_accountmanage_layout=0x7f0b0199;
        /**
         * nd2_accountmanage_title1 (0x0183) and title2 (0x0186) sit inside the password run, not
         * beside the other accountmanage fields. In value order the run holds modifypsw_layout
         * 0x0180, modifypsw_txt 0x0181, oldpsw_layout 0x0182, title1, oldpsw_edit 0x0184,
         * newpsw_layout 0x0185, title2, newpsw_edit 0x0187 and then nd2_modify_btn 0x0188.
         */
        public static final int nd2_accountmanage_title1=0x7f0b0183;
        public static final int nd2_accountmanage_title2=0x7f0b0186;
        public static final int nd2_accountmanage_txt=0x7f0b019b;
        public static final int nd2_add_friend_layout=0x7f0b0177;
        /**
         * By value the order is nd2_autologin_txt 0x018a, autologinsetting_layout 0x018b,
         * autologinsetting_txt 0x018c and nd2_autologin_checkbox 0x018d. Checkbox and txt
         * therefore come in the reverse of their line order.
         */
        public static final int nd2_autologin_checkbox=0x7f0b018d;
        public static final int nd2_autologin_txt=0x7f0b018a;
        public static final int nd2_autologinsetting_layout=0x7f0b018b;
        public static final int nd2_autologinsetting_txt=0x7f0b018c;
        public static final int nd2_back_btn=0x7f0b0179;
        public static final int nd2_balancemanage_imageview=0x7f0b01a2;
        public static final int nd2_balancemanage_layout=0x7f0b01a1;
        public static final int nd2_balancemanage_txt=0x7f0b01a3;
        public static final int nd2_close_imageview=0x7f0b0174;
        public static final int nd2_consume_layout=0x7f0b01e9;
        public static final int nd2_consumemanage_imageview=0x7f0b01a6;
        public static final int nd2_consumemanage_layout=0x7f0b01a5;
        public static final int nd2_consumemanage_txt=0x7f0b01a7;
        public static final int nd2_consumemanage_txt_hint=0x7f0b01a8;
        public static final int nd2_content_panel=0x7f0b0198;
        public static final int nd2_empty_listview_txt=0x7f0b018e;
        public static final int nd2_itemsplit_1=0x7f0b019c;
        public static final int nd2_itemsplit_2=0x7f0b01a0;
        public static final int nd2_itemsplit_4=0x7f0b01a4;
        public static final int nd2_layout_id=0x7f0b021b;
        public static final int nd2_modify_btn=0x7f0b0188;
        public static final int nd2_modifypsw_layout=0x7f0b0180;
        public static final int nd2_modifypsw_txt=0x7f0b0181;
        public static final int nd2_newpsw_edit=0x7f0b0187;
        public static final int nd2_newpsw_layout=0x7f0b0185;
        /**
         * The old-nickname and nickname groups each run layout, title, edit in consecutive values,
         * at 0x018f to 0x0191 and 0x0192 to 0x0194. nickname_tip (0x0195) and nd2_save_btn
         * (0x0196) follow, while nd2_nickname_txt at 0x017e is outside both groups.
         */
        public static final int nd2_nickname_edit=0x7f0b0194;
        public static final int nd2_nickname_layout=0x7f0b0192;
        public static final int nd2_nickname_tip=0x7f0b0195;
        public static final int nd2_nickname_title=0x7f0b0193;
        public static final int nd2_nickname_txt=0x7f0b017e;
        public static final int nd2_old_nickname_edit=0x7f0b0191;
        public static final int nd2_old_nickname_layout=0x7f0b018f;
        public static final int nd2_old_nickname_title=0x7f0b0190;
        public static final int nd2_oldpsw_edit=0x7f0b0184;
        public static final int nd2_oldpsw_layout=0x7f0b0182;
        public static final int nd2_panel_btn_group=0x7f0b0189;
        public static final int nd2_pay_after_recharged_id=0x7f0b01b0;
        public static final int nd2_recharge_layout=0x7f0b01e8;
        public static final int nd2_save_btn=0x7f0b0196;
        public static final int nd2_title_panel_layout=0x7f0b0178;
        public static final int nd2_topbar_layout=0x7f0b0173;
        public static final int nd2_userbalance_txt=0x7f0b017f;
        public static final int nd2_usercenter_title_txt=0x7f0b017a;
        public static final int nd2_userhead_imageview=0x7f0b017d;
        public static final int nd2_userhead_layout=0x7f0b017c;
        public static final int nd2_userinfomanage_imageview=0x7f0b019e;
        public static final int nd2_userinfomanage_layout=0x7f0b019d;
        public static final int nd2_userinfomanage_txt=0x7f0b019f;
        public static final int nd2_usersetting_layout=0x7f0b0197;
        public static final int nd2_web_load_progress=0x7f0b0176;
        public static final int nd_91account_id=0x7f0b01ac;
        public static final int nd_91acount_input=0x7f0b01d2;
        public static final int nd_91beans_passwd_desc_id=0x7f0b01b9;
        public static final int nd_91beans_recharge_id=0x7f0b01b1;
        public static final int nd_amount_id=0x7f0b01eb;
        public static final int nd_auto_login=0x7f0b01d6;
        public static final int nd_balance_id=0x7f0b01ad;
        public static final int nd_body=0x7f0b021e;
        public static final int nd_btn=0x7f0b01f3;
        public static final int nd_cancel_btn=0x7f0b01b2;
        public static final int nd_caution_image=0x7f0b01b6;
        public static final int nd_caution_tip=0x7f0b01b7;
        public static final int nd_channel_id=0x7f0b01ea;
        public static final int nd_chargehelp_tip_btn=0x7f0b01b4;
        public static final int nd_consum_id=0x7f0b01c3;
        public static final int nd_consum_records_id=0x7f0b01c6;
        public static final int nd_consum_view=0x7f0b01e6;
        public static final int nd_control_center=0x7f0b01c7;
        public static final int nd_control_panel_title=0x7f0b01e2;
        public static final int nd_count_text=0x7f0b0215;
        public static final int nd_counts_id=0x7f0b01c2;
        public static final int nd_customer_service=0x7f0b01bd;
        public static final int nd_edit_desc=0x7f0b01cd;
        /**
         * The ordinal nd_ fields do not follow their words by value. nd_frist_id 0x01df,
         * nd_third_id 0x01e0 and nd_fourth_id 0x01e1 are adjacent, while nd_second_id is 0x01ce
         * and nd_fifth_id is 0x0213. nd_thrid_id (0x01d0) and nd_thurd_id (0x01d9) are further
         * separate fields whose spellings must be used as they stand.
         */
        public static final int nd_fifth_id=0x7f0b0213;
        public static final int nd_fourth_id=0x7f0b01e1;
        public static final int nd_frist_id=0x7f0b01df;
        public static final int nd_head_image=0x7f0b01cf;
        public static final int nd_icon=0x7f0b01dc;
        public static final int nd_image_id=0x7f0b01f5;
        public static final int nd_imagelayout_id=0x7f0b01f4;
        public static final int nd_lable_name_id=0x7f0b01d1;
        public static final int nd_layout_id=0x7f0b01f1;
        public static final int nd_layout_top=0x7f0b01ee;
        public static final int nd_login_btn=0x7f0b01d8;
        public static final int nd_login_password_input=0x7f0b01d4;
        public static final int nd_modify_btn=0x7f0b01ca;
        public static final int nd_money_text=0x7f0b0216;
        public static final int nd_new_nickname_id=0x7f0b01c9;
        /**
         * nd_old_password_id (0x01cb) and nd_new_password_id (0x01cc) are adjacent.
         * nd_pay_passwd_id (0x01ba) and nd_pay_password_id (0x021f) are separate fields despite
         * near-identical names.
         */
        public static final int nd_new_password_id=0x7f0b01cc;
        public static final int nd_next_btn=0x7f0b01b5;
        public static final int nd_nickname_input=0x7f0b0218;
        public static final int nd_number_id=0x7f0b0221;
        public static final int nd_old_password_id=0x7f0b01cb;
        public static final int nd_orc_nickname_id=0x7f0b01c8;
        public static final int nd_order_id=0x7f0b01be;
        public static final int nd_other_btn=0x7f0b01d3;
        public static final int nd_pay_id=0x7f0b01bc;
        public static final int nd_pay_passwd_id=0x7f0b01ba;
        public static final int nd_pay_password_error_tip=0x7f0b01bb;
        public static final int nd_pay_password_id=0x7f0b021f;
        public static final int nd_person_head_id=0x7f0b01ab;
        public static final int nd_product_id=0x7f0b01c1;
        public static final int nd_products_records_id=0x7f0b01af;
        public static final int nd_project_id=0x7f0b01c0;
        public static final int nd_radioGroup01=0x7f0b01e4;
        public static final int nd_recharge_btn=0x7f0b0220;
        public static final int nd_recharge_desc2_id=0x7f0b01ef;
        public static final int nd_recharge_desc_id=0x7f0b01f0;
        public static final int nd_recharge_head_id=0x7f0b01c5;
        public static final int nd_recharge_help_desc_id=0x7f0b01b3;
        public static final int nd_recharge_label_id=0x7f0b01f6;
        public static final int nd_recharge_records_id=0x7f0b01ec;
        public static final int nd_recharge_tile_id=0x7f0b01ed;
        public static final int nd_recharge_view=0x7f0b01e5;
        public static final int nd_records_id=0x7f0b01e7;
        public static final int nd_records_item_id=0x7f0b01de;
        public static final int nd_regist_btn=0x7f0b021d;
        public static final int nd_regist_new_account_btn=0x7f0b01d7;
        public static final int nd_regist_xy_image=0x7f0b0219;
        public static final int nd_remember_password=0x7f0b01d5;
        /**
         * nd_return_btn (0x01a9) and nd_return_btn1 (0x01c4) hold unrelated values; the trailing 1
         * is part of the name only.
         */
        public static final int nd_return_btn=0x7f0b01a9;
        public static final int nd_return_btn1=0x7f0b01c4;
        public static final int nd_second_id=0x7f0b01ce;
        public static final int nd_setpay_passw_layout_id=0x7f0b01b8;
        public static final int nd_show_consum_records_id=0x7f0b01da;
        public static final int nd_show_xy=0x7f0b021a;
        public static final int nd_text_id=0x7f0b01f2;
        public static final int nd_third_id=0x7f0b01e0;
        public static final int nd_thrid_id=0x7f0b01d0;
        public static final int nd_thurd_id=0x7f0b01d9;
        public static final int nd_time_text=0x7f0b0217;
        public static final int nd_times_id=0x7f0b01bf;
        public static final int nd_tips=0x7f0b01ae;
        public static final int nd_title=0x7f0b01aa;
        public static final int nd_title_tip=0x7f0b01dd;
        public static final int nd_type_text=0x7f0b0214;
        public static final int nd_use_other_account_btn=0x7f0b021c;
        public static final int nd_user_panel=0x7f0b017b;
        public static final int nd_value_type_id=0x7f0b0222;
        public static final int nd_view_by_month=0x7f0b01e3;
        public static final int nd_yes_id=0x7f0b01db;
        public static final int parent=0x7f0b00b4;
        /**
         * parentFilter (0x007e) and childFilter (0x007f) are adjacent, just after linearLayout5
         * (0x007d). parent (0x00b4) is unrelated to either.
         */
        public static final int parentFilter=0x7f0b007e;
        public static final int pbBalance=0x7f0b0127;
        public static final int pbBudget=0x7f0b0039;
        public static final int pbIncome=0x7f0b0123;
        public static final int pbPayout=0x7f0b0125;
        public static final int plIncome=0x7f0b0111;
        public static final int plPay=0x7f0b010f;
        public static final int plValue=0x7f0b011a;
        public static final int progress_largeId=0x7f0b0280;
        public static final int rbSelect=0x7f0b026a;
        public static final int recommendSoftList=0x7f0b0200;
        /**
         * relativeLayout1 to relativeLayout4 step by four (0x003d, 0x0041, 0x0045, 0x0049), and
         * each starts a small group. rlMonth, tvMonth and textView4 follow the first; textView1,
         * tvBudgetSum and view1 follow the second. textView3, tvCashSum and view2 follow the
         * third, and tvBalanceCaption and view3 follow the fourth.
         */
        public static final int relativeLayout1=0x7f0b003d;
        public static final int relativeLayout2=0x7f0b0041;
        public static final int relativeLayout3=0x7f0b0045;
        public static final int relativeLayout4=0x7f0b0049;
        /**
         * relativeLayout5, 6 and 7 (0x0122, 0x0124, 0x0126) each sit one below pbIncome, pbPayout
         * and pbBalance (0x0123, 0x0125, 0x0127) respectively.
         */
        public static final int relativeLayout5=0x7f0b0122;
        public static final int relativeLayout6=0x7f0b0124;
        public static final int relativeLayout7=0x7f0b0126;
        public static final int respondText=0x7f0b0276;
        public static final int rl91=0x7f0b014b;
        public static final int rlAbout=0x7f0b0172;
        public static final int rlAccountManage=0x7f0b015d;
        public static final int rlAddDeal=0x7f0b0014;
        public static final int rlAddNewResponse=0x7f0b016d;
        public static final int rlBakupManage=0x7f0b0166;
        public static final int rlBudget=0x7f0b004d;
        public static final int rlChangeAccount=0x7f0b015a;
        public static final int rlCharge=0x7f0b0169;
        public static final int rlChart=0x7f0b004c;
        public static final int rlConfirm=0x7f0b0257;
        public static final int rlContent=0x7f0b022a;
        public static final int rlDataSync=0x7f0b0154;
        public static final int rlDate=0x7f0b0099;
        public static final int rlDay=0x7f0b0079;
        public static final int rlDeal=0x7f0b012a;
        public static final int rlDetail=0x7f0b0270;
        public static final int rlFamilyManage=0x7f0b0160;
        public static final int rlHint=0x7f0b025a;
        public static final int rlIcon=0x7f0b0105;
        public static final int rlIncome=0x7f0b0110;
        public static final int rlInputPin=0x7f0b0254;
        public static final int rlInvite=0x7f0b016c;
        public static final int rlLabel=0x7f0b00cf;
        public static final int rlLabelManage=0x7f0b0161;
        public static final int rlLocalPin=0x7f0b0162;
        public static final int rlMain=0x7f0b0103;
        public static final int rlMenu=0x7f0b022f;
        public static final int rlMonth=0x7f0b003e;
        public static final int rlOpenprotect=0x7f0b0250;
        public static final int rlPage=0x7f0b012b;
        public static final int rlParent=0x7f0b0267;
        public static final int rlPay=0x7f0b010e;
        public static final int rlRecommend=0x7f0b0149;
        public static final int rlReport=0x7f0b0237;
        public static final int rlRight=0x7f0b0246;
        public static final int rlScoreQuery=0x7f0b016b;
        public static final int rlSetting=0x7f0b014d;
        public static final int rlShopManage=0x7f0b015f;
        public static final int rlSubjectManage=0x7f0b015e;
        public static final int rlSummary=0x7f0b0010;
        public static final int rlSwitchAccount=0x7f0b0151;
        public static final int rlTop=0x7f0b00a4;
        public static final int rlVersion=0x7f0b016e;
        public static final int rlWarning=0x7f0b0251;
        public static final int rlYear=0x7f0b0076;
        public static final int scrollView1=0x7f0b0230;
        public static final int softDownload=0x7f0b0204;
        public static final int startDateSelector=0x7f0b007b;
        public static final int submintInfobackId=0x7f0b027a;
        public static final int suggestText=0x7f0b0275;
        public static final int svCash=0x7f0b00b5;
        public static final int svSetting=0x7f0b0150;
        public static final int svTheaterSubject=0x7f0b020f;
        /**
         * The numbered textView fields are scattered. textView5, 6 and 7 are 0x0015, 0x0017 and
         * 0x0019; textView4 is 0x0040, textView1 0x0042, textView3 0x0046 and textView2 0x004f;
         * textView10 is 0x0082 and textView8 0x0083. Neither line order nor suffix matches value
         * order.
         */
        public static final int textView1=0x7f0b0042;
        public static final int textView10=0x7f0b0082;
        public static final int textView2=0x7f0b004f;
        public static final int textView3=0x7f0b0046;
        public static final int textView4=0x7f0b0040;
        public static final int textView5=0x7f0b0015;
        public static final int textView6=0x7f0b0017;
        public static final int textView7=0x7f0b0019;
        public static final int textView8=0x7f0b0083;
        public static final int textViewHit=0x7f0b027d;
        public static final int title=0x7f0b001e;
        public static final int titleId=0x7f0b0207;
        /**
         * tlBudgetBeginDate, tvBudgetBeginDate and vBeginDate hold 0x00ac to 0x00ae, and
         * tlBudgetEndDate, btnBudgetEndDate and vEndDate hold 0x00af to 0x00b1. tlCashValue and
         * vCashSum follow at 0x00b2 and 0x00b3, so each group begins with its tl field.
         */
        public static final int tlBudgetBeginDate=0x7f0b00ac;
        public static final int tlBudgetEndDate=0x7f0b00af;
        public static final int tlCashValue=0x7f0b00b2;
        /**
         * top holds 0x7f0b0000, the lowest value here. Like every value in the listing it is
         * positive and nonzero, because the high byte is 0x7f. An int left at Java's default of 0
         * therefore matches none of these fields.
         */
        public static final int top=0x7f0b0000;
        public static final int topLinear=0x7f0b0202;
        /**
         * top_ban (0x0299) falls between umeng_xp_display_second (0x0298) and umeng_xp_web_main
         * (0x029a), inside the umeng_xp_ span.
         */
        public static final int top_ban=0x7f0b0299;
        public static final int tv=0x7f0b0261;
        public static final int tv91=0x7f0b0260;
        public static final int tv91Account=0x7f0b0153;
        public static final int tvAA=0x7f0b00c3;
        public static final int tvAB=0x7f0b00c4;
        public static final int tvAccount=0x7f0b00ba;
        public static final int tvAccountName=0x7f0b015b;
        public static final int tvAdminName=0x7f0b00eb;
        public static final int tvAlready=0x7f0b0066;
        public static final int tvAuth=0x7f0b016a;
        public static final int tvBakupTime=0x7f0b0167;
        public static final int tvBalance=0x7f0b003b;
        public static final int tvBalanceCaption=0x7f0b004a;
        public static final int tvBalanceTitle=0x7f0b0121;
        /**
         * tvBar (0x0075) is followed by rlYear 0x0076, tvBarYear 0x0077, tvBarMonth 0x0078, rlDay
         * 0x0079 and tvBarDay 0x007a. startDateSelector and endDateSelector continue the run at
         * 0x007b and 0x007c.
         */
        public static final int tvBar=0x7f0b0075;
        public static final int tvBarDay=0x7f0b007a;
        public static final int tvBarMonth=0x7f0b0078;
        public static final int tvBarYear=0x7f0b0077;
        public static final int tvBudget=0x7f0b0136;
        public static final int tvBudgetBeginDate=0x7f0b00ad;
        public static final int tvBudgetSum=0x7f0b0043;
        public static final int tvBudgetValue=0x7f0b003a;
        public static final int tvBuy=0x7f0b0265;
        public static final int tvCancel=0x7f0b0074;
        public static final int tvCash=0x7f0b0148;
        public static final int tvCashChange=0x7f0b0094;
        public static final int tvCashSum=0x7f0b0047;
        public static final int tvCharge=0x7f0b0141;
        /**
         * tvChargeSum, tvPaySum and tvReturnSum hold 0x00ee, 0x00ef and 0x00f0 in that order,
         * after ivHead (0x00ed) and before tvName (0x00f1).
         */
        public static final int tvChargeSum=0x7f0b00ee;
        public static final int tvClose=0x7f0b0071;
        public static final int tvConfirm=0x7f0b0073;
        public static final int tvContent=0x7f0b0022;
        public static final int tvDate=0x7f0b0097;
        public static final int tvDateBottom=0x7f0b00a0;
        public static final int tvDateRange=0x7f0b0229;
        public static final int tvDateSmall=0x7f0b0117;
        public static final int tvDealDate=0x7f0b0093;
        public static final int tvDealDesc=0x7f0b0096;
        public static final int tvDel=0x7f0b013e;
        public static final int tvDesc=0x7f0b00bf;
        public static final int tvDescLabel=0x7f0b00c8;
        public static final int tvDivider=0x7f0b00a3;
        public static final int tvDownShadow=0x7f0b0081;
        public static final int tvDrag=0x7f0b0108;
        public static final int tvDraw=0x7f0b0263;
        public static final int tvEndDate=0x7f0b0284;
        public static final int tvExists=0x7f0b0247;
        public static final int tvExperience=0x7f0b0262;
        public static final int tvFamily=0x7f0b00bd;
        public static final int tvForever=0x7f0b0264;
        public static final int tvFunction=0x7f0b0068;
        public static final int tvGold=0x7f0b0240;
        public static final int tvGoldCaption=0x7f0b023f;
        public static final int tvGood=0x7f0b025f;
        public static final int tvGroup=0x7f0b0138;
        public static final int tvGroupDealPay=0x7f0b00dc;
        public static final int tvGroupName=0x7f0b0086;
        public static final int tvHasNotlabels=0x7f0b00b9;
        public static final int tvHint=0x7f0b006c;
        public static final int tvHintContent=0x7f0b006d;
        /**
         * rlIcon (0x0105) is followed by tvIconNormal 0x0106, tvIconDel 0x0107 and tvDrag 0x0108.
         */
        public static final int tvIconDel=0x7f0b0107;
        public static final int tvIconNormal=0x7f0b0106;
        public static final int tvImg=0x7f0b010d;
        /**
         * tvIncome (0x00a1) and tvPay (0x00a2) are distinct from tvIncomeTitle, tvPayTitle,
         * tvPayout and tvBalanceTitle. Those four run 0x011e to 0x0121, right after tvTotal
         * (0x011d).
         */
        public static final int tvIncome=0x7f0b00a1;
        public static final int tvIncomeTitle=0x7f0b011e;
        public static final int tvInvite=0x7f0b0266;
        public static final int tvJoinDate=0x7f0b00ce;
        public static final int tvLabel=0x7f0b00b7;
        public static final int tvLabelDate=0x7f0b0129;
        public static final int tvLabelSum=0x7f0b0128;
        public static final int tvLastDeal=0x7f0b00e3;
        public static final int tvLeftBorder=0x7f0b022b;
        public static final int tvLink=0x7f0b0140;
        public static final int tvLocalPin=0x7f0b0069;
        public static final int tvMemberName=0x7f0b00cc;
        public static final int tvModify=0x7f0b013d;
        public static final int tvMonth=0x7f0b003f;
        public static final int tvMonthName=0x7f0b011c;
        public static final int tvName=0x7f0b00f1;
        /**
         * tvNew, tvNew1, tvModify, tvDel, tvSort, tvLink and tvCharge occupy 0x013b to 0x0141 in
         * that order. tvNew1 is a separate field one above tvNew.
         */
        public static final int tvNew=0x7f0b013b;
        public static final int tvNew1=0x7f0b013c;
        public static final int tvNoGroup=0x7f0b00e8;
        public static final int tvNotData=0x7f0b001d;
        public static final int tvOnOff=0x7f0b00ab;
        public static final int tvOp=0x7f0b0164;
        public static final int tvPage=0x7f0b012c;
        public static final int tvParentName=0x7f0b024e;
        public static final int tvPassword=0x7f0b0132;
        public static final int tvPay=0x7f0b00a2;
        public static final int tvPaySum=0x7f0b00ef;
        public static final int tvPayTitle=0x7f0b011f;
        public static final int tvPayout=0x7f0b0120;
        public static final int tvPin=0x7f0b0255;
        public static final int tvProject=0x7f0b00cb;
        public static final int tvProjectStar=0x7f0b00c9;
        public static final int tvProtect=0x7f0b0067;
        public static final int tvRate=0x7f0b0118;
        public static final int tvRecommend=0x7f0b01fd;
        public static final int tvReport=0x7f0b0137;
        public static final int tvResponse=0x7f0b0020;
        public static final int tvReturnSum=0x7f0b00f0;
        public static final int tvScore=0x7f0b0243;
        public static final int tvScoreCaption=0x7f0b0242;
        public static final int tvSetMember=0x7f0b00c5;
        public static final int tvSetting=0x7f0b0139;
        public static final int tvShop=0x7f0b00bc;
        public static final int tvSoft91=0x7f0b01fe;
        public static final int tvSoftDes=0x7f0b0210;
        public static final int tvSort=0x7f0b013f;
        public static final int tvState=0x7f0b0163;
        public static final int tvSubject=0x7f0b00aa;
        public static final int tvSubjectDate=0x7f0b026c;
        public static final int tvSubjectImage=0x7f0b00d9;
        public static final int tvSubjectName=0x7f0b0038;
        public static final int tvSubjectSum=0x7f0b026b;
        public static final int tvSubjectType=0x7f0b00d5;
        public static final int tvSum=0x7f0b0098;
        public static final int tvSync=0x7f0b0157;
        public static final int tvSyncHint=0x7f0b0285;
        public static final int tvSyncHistory=0x7f0b0159;
        public static final int tvSyncTimesRemain=0x7f0b0287;
        public static final int tvText=0x7f0b010a;
        public static final int tvTitle=0x7f0b0024;
        public static final int tvTitleSub=0x7f0b028b;
        public static final int tvTittle=0x7f0b023c;
        public static final int tvTotal=0x7f0b011d;
        public static final int tvTruck=0x7f0b00db;
        public static final int tvType=0x7f0b010b;
        public static final int tvUsername=0x7f0b0130;
        public static final int tvValue=0x7f0b0080;
        public static final int tvVersion=0x7f0b0170;
        /**
         * tvVersionCaption (0x016f) sits one below tvVersion (0x0170), the same caption-first
         * spacing as the gold and score pairs. ivUpgrade follows at 0x0171.
         */
        public static final int tvVersionCaption=0x7f0b016f;
        public static final int tvWarning=0x7f0b0252;
        public static final int tvWelcome=0x7f0b006f;
        public static final int txtDate=0x7f0b00fc;
        public static final int txtDelay=0x7f0b00fe;
        public static final int txtInvite=0x7f0b00fd;
        public static final int txtLeft=0x7f0b0101;
        public static final int txtList=0x7f0b00ff;
        public static final int txtRight=0x7f0b0102;
        public static final int txt_account_sum=0x7f0b0007;
        public static final int txt_account_type=0x7f0b0006;
        public static final int txt_change=0x7f0b0026;
        public static final int txt_cycle=0x7f0b0032;
        public static final int txt_date=0x7f0b0034;
        public static final int txt_income=0x7f0b000a;
        public static final int txt_money_income=0x7f0b000b;
        public static final int txt_money_payout=0x7f0b000e;
        public static final int txt_money_type=0x7f0b00f9;
        public static final int txt_name=0x7f0b0033;
        public static final int txt_note_label=0x7f0b008a;
        public static final int txt_payout=0x7f0b000d;
        public static final int txt_size=0x7f0b0035;
        public static final int txt_type=0x7f0b00f7;
        /**
         * The seven umeng_common_ fields fill 0x028c to 0x0292 without gaps. By value, app and
         * appIcon come first, then progress_text (0x028e), then notification, title and
         * description, with progress_bar last at 0x0292.
         */
        public static final int umeng_common_app=0x7f0b028c;
        public static final int umeng_common_appIcon=0x7f0b028d;
        public static final int umeng_common_description=0x7f0b0291;
        public static final int umeng_common_notification=0x7f0b028f;
        public static final int umeng_common_progress_bar=0x7f0b0292;
        public static final int umeng_common_progress_text=0x7f0b028e;
        public static final int umeng_common_title=0x7f0b0290;
        /**
         * The umeng_xp_ fields start at 0x0293 (display_switch) and end at 0x02d4 (footer). Other
         * fields sit inside that span, including top_ban 0x0299, dlCon 0x02ae,
         * HorizontalScrollView01 0x02d1 and horizontalScrolView_list_id 0x02d2.
         */
        public static final int umeng_xp_ScrollView=0x7f0b02ac;
        public static final int umeng_xp_actionBar=0x7f0b029b;
        public static final int umeng_xp_ad_action_btn=0x7f0b02b5;
        public static final int umeng_xp_appIcon0=0x7f0b0296;
        public static final int umeng_xp_appname=0x7f0b02aa;
        public static final int umeng_xp_back=0x7f0b02a1;
        public static final int umeng_xp_banner=0x7f0b02a7;
        public static final int umeng_xp_banner_bg=0x7f0b0295;
        public static final int umeng_xp_banner_more_txt=0x7f0b02b7;
        public static final int umeng_xp_bottom=0x7f0b02a0;
        public static final int umeng_xp_cancel=0x7f0b029c;
        public static final int umeng_xp_content=0x7f0b02b6;
        public static final int umeng_xp_content0=0x7f0b02a6;
        public static final int umeng_xp_des=0x7f0b02b4;
        public static final int umeng_xp_des0=0x7f0b02ad;
        public static final int umeng_xp_detail0=0x7f0b02a8;
        public static final int umeng_xp_dev=0x7f0b02ab;
        public static final int umeng_xp_display_first=0x7f0b0294;
        public static final int umeng_xp_display_second=0x7f0b0298;
        public static final int umeng_xp_display_switch=0x7f0b0293;
        public static final int umeng_xp_dlCon=0x7f0b02ba;
        public static final int umeng_xp_download=0x7f0b02a9;
        public static final int umeng_xp_download_popup_title=0x7f0b02be;
        public static final int umeng_xp_flipper=0x7f0b0297;
        public static final int umeng_xp_float_dialog_close=0x7f0b02c0;
        public static final int umeng_xp_float_dialog_root=0x7f0b02bf;
        public static final int umeng_xp_footer=0x7f0b02d4;
        /**
         * umeng_xp_gallery_page_pointer (0x02c5) and umeng_xp_gallery_pointer (0x02ca) are
         * distinct fields five apart. The handler_grid_item and open_type fields sit between them.
         */
        public static final int umeng_xp_gallery=0x7f0b02c4;
        public static final int umeng_xp_gallery_entity=0x7f0b02c9;
        public static final int umeng_xp_gallery_errorpage=0x7f0b02cc;
        public static final int umeng_xp_gallery_page_pointer=0x7f0b02c5;
        public static final int umeng_xp_gallery_pointer=0x7f0b02ca;
        public static final int umeng_xp_gallery_progress=0x7f0b02cb;
        public static final int umeng_xp_handler_grid_item_icon=0x7f0b02c6;
        public static final int umeng_xp_handler_grid_item_tv=0x7f0b02c7;
        public static final int umeng_xp_icon=0x7f0b02b1;
        public static final int umeng_xp_icon_area=0x7f0b02b0;
        public static final int umeng_xp_large_gallery_item_imv=0x7f0b02cd;
        public static final int umeng_xp_large_gallery_item_progressbar=0x7f0b02ce;
        public static final int umeng_xp_list=0x7f0b02c2;
        public static final int umeng_xp_loading=0x7f0b029e;
        public static final int umeng_xp_loading_progress=0x7f0b029f;
        public static final int umeng_xp_loading_view=0x7f0b029d;
        public static final int umeng_xp_message=0x7f0b02b9;
        public static final int umeng_xp_more=0x7f0b02a2;
        public static final int umeng_xp_name=0x7f0b02b3;
        /**
         * umeng_xp_name0 (0x02a4) and umeng_xp_name (0x02b3) are separate fields, as are size0 and
         * size (0x02a5, 0x02bc), des0 and des (0x02ad, 0x02b4), and content0 and content (0x02a6,
         * 0x02b6). The trailing 0 is part of each name, not an index.
         */
        public static final int umeng_xp_name0=0x7f0b02a4;
        public static final int umeng_xp_new_tip=0x7f0b02b2;
        public static final int umeng_xp_ok=0x7f0b02bd;
        public static final int umeng_xp_open_type=0x7f0b02c8;
        public static final int umeng_xp_panelHeight=0x7f0b02b8;
        public static final int umeng_xp_pb=0x7f0b02af;
        public static final int umeng_xp_photo=0x7f0b02bb;
        public static final int umeng_xp_recom=0x7f0b02d0;
        public static final int umeng_xp_rootId=0x7f0b02c1;
        public static final int umeng_xp_scroll_view_item_id=0x7f0b02cf;
        public static final int umeng_xp_size=0x7f0b02bc;
        public static final int umeng_xp_size0=0x7f0b02a5;
        public static final int umeng_xp_template_content=0x7f0b02c3;
        public static final int umeng_xp_titleContainer=0x7f0b02a3;
        public static final int umeng_xp_web_main=0x7f0b029a;
        public static final int umeng_xp_webview=0x7f0b02d3;
        public static final int vBeginDate=0x7f0b00ae;
        public static final int vCashSum=0x7f0b00b3;
        public static final int vEndDate=0x7f0b00b1;
        public static final int vHead=0x7f0b001b;
        public static final int vSp=0x7f0b00d2;
        /**
         * view01 (0x026d) and view1 (0x0044) are separate fields; the zero in the name does not
         * make them the same constant.
         */
        public static final int view01=0x7f0b026d;
        public static final int view1=0x7f0b0044;
        public static final int view2=0x7f0b0048;
        public static final int view3=0x7f0b004b;
        public static final int view4=0x7f0b00a8;
        public static final int view_line=0x7f0b009d;
        public static final int viewbkId=0x7f0b0277;
        public static final int wdpDate=0x7f0b008f;
        public static final int weatherToolTextid=0x7f0b027b;
        public static final int webView=0x7f0b0269;
        public static final int weekday=0x7f0b0091;
        public static final int wvAbout=0x7f0b0002;
        /**
         * year, month and day hold 0x02d6, 0x02d7 and 0x02d8 in that order. btnDownloadAccount
         * (0x02d5) sits directly before them and itemAddDeal (0x02d9) directly after.
         */
        public static final int year=0x7f0b02d6;
    }
