/*
 * Declares the app's remote calls as annotated void methods with no bodies, one per server
 * endpoint. Each method takes an untyped uiCallback first and then only String values. Its
 * HttpRequest annotation pairs it with a full endpoint URL, a refreshMethod name, the class the
 * reply is meant to map to, and an ordered list of request argument names. That list always has
 * exactly one entry per String parameter, in the same order, so adding, removing or moving a
 * parameter means editing both lists together. Several endpoints are shared by methods that differ
 * only in their argument set, refreshMethod or result class.
 */
package com.dalrevex.panoramic.model.api;

import com.dalrevex.panoramic.model.annotation.HttpRequest;
import com.dalrevex.panoramic.model.bean.AcademicExchangeBean;
import com.dalrevex.panoramic.model.bean.AnswerDetailBean;
import com.dalrevex.panoramic.model.bean.AnswerListBean;
import com.dalrevex.panoramic.model.bean.AppPicBean;
import com.dalrevex.panoramic.model.bean.CaseAddBean;
import com.dalrevex.panoramic.model.bean.CaseDetailsBean;
import com.dalrevex.panoramic.model.bean.CaseListBean;
import com.dalrevex.panoramic.model.bean.Center;
import com.dalrevex.panoramic.model.bean.CheckReportBean;
import com.dalrevex.panoramic.model.bean.ClientListBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.CommentListBean;
import com.dalrevex.panoramic.model.bean.CompanyByLocationBean;
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.model.bean.EquipmentListBean;
import com.dalrevex.panoramic.model.bean.EquipmentTypeBean;
import com.dalrevex.panoramic.model.bean.ExpertListBean;
import com.dalrevex.panoramic.model.bean.FacilityListBean;
import com.dalrevex.panoramic.model.bean.GuessDetailsBean;
import com.dalrevex.panoramic.model.bean.IntegralListBean;
import com.dalrevex.panoramic.model.bean.InviteListBean;
import com.dalrevex.panoramic.model.bean.LabelBean;
import com.dalrevex.panoramic.model.bean.LoginBean;
import com.dalrevex.panoramic.model.bean.MsgListBean;
import com.dalrevex.panoramic.model.bean.NewsInfoListBean;
import com.dalrevex.panoramic.model.bean.RealTime;
import com.dalrevex.panoramic.model.bean.ReportBackBean;
import com.dalrevex.panoramic.model.bean.SaleBookList;
import com.dalrevex.panoramic.model.bean.ScientificProject;
import com.dalrevex.panoramic.model.bean.ScientificProjectInfo;
import com.dalrevex.panoramic.model.bean.SlideshowBean;
import com.dalrevex.panoramic.model.bean.SubscribeDetailsBean;
import com.dalrevex.panoramic.model.bean.SubscribeListBean;
import com.dalrevex.panoramic.model.bean.SurveyAddBean;
import com.dalrevex.panoramic.model.bean.SurveyHistoryBean;
import com.dalrevex.panoramic.model.bean.SurveyInfoListBean;
import com.dalrevex.panoramic.model.bean.SystemConfigInfoBean;
import com.dalrevex.panoramic.model.bean.UserInfoBean;
import com.dalrevex.panoramic.model.bean.VersionInfo;

import org.json.JSONObject;

/**
 * Every member is abstract and returns void, so no result ever comes back through a return value;
 * besides the String request fields, uiCallback is the only value a caller hands over.
 */
public interface IHttpService {

    /**
     * Sends no request fields at all. It shares the company/list path with companyList but maps to
     * Center instead of CompanyListBean, and it passes none of rows, page or name.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/company/list",
            refreshMethod = "getCompanyList",
            resultClass = Center.class,
            arguments = {})
    void list(Object uiCallback);

    /**
     * The array names the first field loginName while the Java parameter is called userName; the
     * two correspond only by their position in these two lists. loginType also appears in
     * sendSmsCode, smsLogin and resetPassword.
     */
    @HttpRequest(baseURL = "https://app.service-host.example/app/accoutInfo/login",
            refreshMethod = "getLogin",
            resultClass = LoginBean.class,
            arguments = {"loginName", "password", "loginType"})
    void login(Object uiCallback,
               String userName,
               String password,
               String loginType);

    /**
     * phone, type and loginType are raw Strings, and an interface method cannot check them, so any
     * validation happens before the call. The reply maps to CodeBean, the class most write-style
     * calls here use.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/sendSmsCode",
            refreshMethod = "sendSmsCode",
            resultClass = CodeBean.class,
            arguments = {"phone", "type", "loginType"})
    void sendSmsCode(Object uiCallback,
                     String phone,
                     String type,
                     String loginType);

    /**
     * Shares refreshMethod getLogin and result class LoginBean with login. It replaces the
     * password field with smsCode and keeps loginName first, even though the parameter is again
     * named userName.
     */
    @HttpRequest(baseURL = "https://app.service-host.example/app/accoutInfo/smsLogin",
            refreshMethod = "getLogin",
            resultClass = LoginBean.class,
            arguments = {"loginName", "smsCode", "loginType"})
    void smsLogin(Object uiCallback,
                  String userName,
                  String smsCode,
                  String loginType);

    /**
     * Sends no fields, not even a token; the reply maps to SystemConfigInfoBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/systemConfigInfo/view",
            refreshMethod = "systemConfigInfo",
            resultClass = SystemConfigInfoBean.class,
            arguments = {})
    void systemConfigInfo(Object uiCallback);

    /**
     * Maps to LoginBean like the two sign-in calls rather than to CodeBean. It has five fields in
     * this order: phone, password, userType, smsCode, companyId. The smsCode field name matches
     * the one used by smsLogin, resetPassword, validatePhone and updatePhone.
     */
    @HttpRequest(baseURL = "https://app.service-host.example/app/accoutInfo/register",
            refreshMethod = "register",
            resultClass = LoginBean.class,
            arguments = {"phone", "password", "userType", "smsCode", "companyId"})
    void register(Object uiCallback,
                  String phone,
                  String password,
                  String userType,
                  String smsCode,
                  String companyId);

    /**
     * Identifies the account by phone rather than token and sends password and smsCode with
     * loginType last; the reply maps to CodeBean, not LoginBean.
     */
    @HttpRequest(baseURL = "https://app.service-host.example/app/accoutInfo/resetPassword",
            refreshMethod = "resetPassword",
            resultClass = CodeBean.class,
            arguments = {"phone", "password", "smsCode", "loginType"})
    void resetPassword(Object uiCallback,
                       String phone,
                       String password,
                       String smsCode,
                       String loginType);

    /**
     * The argument array ends with a trailing comma, which Java accepts; it still holds one name,
     * token, matching the single String parameter.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/getInfo",
            refreshMethod = "getInfo",
            resultClass = UserInfoBean.class,
            arguments = {"token",})
    void getInfo(Object uiCallback,
                 String token);

    /**
     * headImgFile is passed as a String like every other field here. updateHxState targets the
     * same baseInfo path with a different argument set but the same refreshMethod and result
     * class.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/baseInfo",
            refreshMethod = "baseInfo",
            resultClass = CodeBean.class,
            arguments = {"token", "headImgFile", "realName"})
    void baseInfo(Object uiCallback,
                  String token,
                  String headImgFile,
                  String realName);

    /**
     * Six Strings follow the callback: token, then five image fields (cardNoImg, cardNoImg1,
     * skillImg, skillImg1, handCardNoImg). Because every field is a String, the compiler cannot
     * catch two image values passed in swapped order.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/authInfo",
            refreshMethod = "authInfo",
            resultClass = CodeBean.class,
            arguments = {"token", "cardNoImg", "cardNoImg1", "skillImg", "skillImg1", "handCardNoImg"})
    void authInfo(Object uiCallback,
                  String token,
                  String cardNoImg,
                  String cardNoImg1,
                  String skillImg,
                  String skillImg1,
                  String handCardNoImg);

    /**
     * Targets the accoutInfo/baseInfo path like baseInfo and reuses its refreshMethod and CodeBean
     * result, but sends only token and hxPassword. In the annotation, the argument list is the
     * only thing that tells the two apart.
     */
    @HttpRequest(baseURL = "https://app.service-host.example/app/accoutInfo/baseInfo",
            refreshMethod = "baseInfo",
            resultClass = CodeBean.class,
            arguments = {"token", "hxPassword"})
    void updateHxState(Object uiCallback,
                       String token,
                       String hxPassword);

    /**
     * Has the same three fields in the same order as updatePhone (token, phone, smsCode), only
     * with a different path and refreshMethod. Calling one in place of the other compiles without
     * complaint.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/validatePhone",
            refreshMethod = "validatePhone",
            resultClass = CodeBean.class,
            arguments = {"token", "phone", "smsCode"})
    void validatePhone(Object uiCallback,
                       String token,
                       String phone,
                       String smsCode);

    /**
     * Mirrors validatePhone field for field; only the path and refreshMethod separate the two.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/updatePhone",
            refreshMethod = "updatePhone",
            resultClass = CodeBean.class,
            arguments = {"token", "phone", "smsCode"})
    void updatePhone(Object uiCallback,
                     String token,
                     String phone,
                     String smsCode);

    /**
     * Shares the collectionPoint/add path and all five field names with collection; only the
     * refreshMethod differs, getPoint versus getCollection. isDelete is sent as a String like the
     * rest.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/collectionPoint/add",
            refreshMethod = "getPoint",
            resultClass = CodeBean.class,
            arguments = {"token", "channelDataId", "channelCode", "type", "isDelete"})
    void point(Object uiCallback,
               String token,
               String channelDataId,
               String channelCode,
               String type,
               String isDelete);

    /**
     * The request has the same shape as point, so the Java name and refreshMethod getCollection
     * are its only distinction. If the endpoint's fields change, update both argument arrays
     * together.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/collectionPoint/add",
            refreshMethod = "getCollection",
            resultClass = CodeBean.class,
            arguments = {"token", "channelDataId", "channelCode", "type", "isDelete"})
    void collection(Object uiCallback,
                    String token,
                    String channelDataId,
                    String channelCode,
                    String type,
                    String isDelete);

    /**
     * Sends only token and type, without the channelDataId and channelCode fields that point and
     * collection carry.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/collectionPoint/deleteAllCollection",
            refreshMethod = "deleteAllCollection",
            resultClass = CodeBean.class,
            arguments = {"token", "type"})
    void deleteAllCollection(Object uiCallback,
                             String token,
                             String type);

    /**
     * One of three methods on newsInfo/list. Only this one adds companyId, placed between
     * newsTypeId and rows, and it maps to SlideshowBean like slideshow.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/newsInfo/list",
            refreshMethod = "getCenterBanner",
            resultClass = SlideshowBean.class,
            arguments = {"newsTypeId", "companyId", "rows", "page"})
    void getCenterBanner(Object uiCallback,
                         String newsTypeId,
                         String companyId,
                         String rows,
                         String page);

    /**
     * lon comes before lat in both the array and the parameter list. Both are Strings, so the
     * caller chooses the number formatting.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/company/getCompanyByLocation",
            refreshMethod = "getCompanyByLocation",
            resultClass = CompanyByLocationBean.class,
            arguments = {"lon", "lat"})
    void getCompanyByLocation(Object uiCallback,
                              String lon,
                              String lat);

    /**
     * Adds a title field after page and maps to NewsInfoListBean. The trailing comma in the array
     * adds no entry, so there are still four names for four parameters.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/newsInfo/list",
            refreshMethod = "newsInfoList",
            resultClass = NewsInfoListBean.class,
            arguments = {"newsTypeId", "rows", "page", "title",})
    void newsInfoList(Object uiCallback,
                      String newsTypeId,
                      String rows,
                      String page,
                      String title);

    /**
     * The shortest newsInfo/list variant, with only newsTypeId, rows and page. It shares the
     * SlideshowBean result with getCenterBanner.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/newsInfo/list",
            refreshMethod = "slideshow",
            resultClass = SlideshowBean.class,
            arguments = {"newsTypeId", "rows", "page"})
    void slideshow(Object uiCallback,
                   String newsTypeId,
                   String rows,
                   String page);

    /**
     * Sends submitContent against the imageAsk entry identified by imageAskId, using the
     * addContent path rather than add; the reply is a CodeBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/imageAsk/addContent",
            refreshMethod = "addContentimageAsk",
            resultClass = CodeBean.class,
            arguments = {"token", "imageAskId", "submitContent"})
    void addContentimageAsk(Object uiCallback,
                            String token,
                            String imageAskId,
                            String submitContent);

    /**
     * Looks up one entry by id with the caller's token. The reply maps to AnswerDetailBean, while
     * the list call below maps to AnswerListBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/imageAsk/getInfo",
            refreshMethod = "getimageAskDetail",
            resultClass = AnswerDetailBean.class,
            arguments = {"token", "id"})
    void getimageAskDetail(Object uiCallback,
                           String token,
                           String id);

    /**
     * Paged with rows and page as Strings and filtered by status. The array's trailing comma does
     * not create a fifth name.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/imageAsk/list",
            refreshMethod = "getimageAskList",
            resultClass = AnswerListBean.class,
            arguments = {"token", "status", "rows", "page",})
    void getimageAskList(Object uiCallback,
                         String token,
                         String status,
                         String rows,
                         String page);

    /**
     * Twenty fields in one flat list: eleven text fields from token to remark, then nine image
     * slots from imgFileStream through imgFileStream8. Each slot is its own String parameter, so a
     * caller with fewer images must still pass a value for every slot. A new slot needs a new
     * parameter and a new array entry at the matching position.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/imageAsk/add",
            refreshMethod = "imageAskAdd",
            resultClass = CodeBean.class,
            arguments = {"token",
                    "equipmentType",
                    "systemType",
                    "caseType",
                    "title",
                    "checkSex",
                    "checkAge",
                    "content",
                    "content1",
                    "ageUnit",
                    "remark",
                    "imgFileStream",
                    "imgFileStream1",
                    "imgFileStream2",
                    "imgFileStream3",
                    "imgFileStream4",
                    "imgFileStream5",
                    "imgFileStream6",
                    "imgFileStream7",
                    "imgFileStream8"})
    void imageAskAdd(Object uiCallback,
                     String token,
                     String equipmentType,
                     String systemType,
                     String caseType,
                     String title,
                     String checkSex,
                     String checkAge,
                     String content,
                     String content1,
                     String ageUnit,
                     String remark,
                     String imgFileStream,
                     String imgFileStream1,
                     String imgFileStream2,
                     String imgFileStream3,
                     String imgFileStream4,
                     String imgFileStream5,
                     String imgFileStream6,
                     String imgFileStream7,
                     String imgFileStream8);

    /**
     * Paged message listing by token. rows and page are Strings, like every paging value in this
     * interface, so page 2 is passed as "2".
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/messageInfo/list",
            refreshMethod = "msgList",
            resultClass = MsgListBean.class,
            arguments = {"token", "rows", "page"})
    void msgList(Object uiCallback,
                 String token,
                 String rows,
                 String page);

    /**
     * Five fields, with commentId between channelCode and content. channelDataId and channelCode
     * are the same pair of field names that commentList and the collectionPoint calls send.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/userComment/add",
            refreshMethod = "commentAdd",
            resultClass = CodeBean.class,
            arguments = {"token",
                    "channelDataId",
                    "channelCode",
                    "commentId",
                    "content"})
    void commentAdd(Object uiCallback,
                    String token,
                    String channelDataId,
                    String channelCode,
                    String commentId,
                    String content);

    /**
     * Unlike commentAdd, sends no token; the paging fields come after the channelDataId and
     * channelCode pair.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/userComment/list",
            refreshMethod = "commentList",
            resultClass = CommentListBean.class,
            arguments = {"channelDataId",
                    "channelCode",
                    "rows",
                    "page"})
    void commentList(Object uiCallback,
                     String channelDataId,
                     String channelCode,
                     String rows,
                     String page);

    /**
     * The first of nine methods on dataDictionary/getListByParentIdOrCode. Each sends only a code
     * field, and they differ only in refreshMethod and result class, which is AppPicBean here.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "appPic",
            resultClass = AppPicBean.class,
            arguments = {"code"})
    void appPic(Object uiCallback,
                String code);

    /**
     * Follows imageAskAdd but puts checkRealName after title and drops ageUnit and remark. That
     * gives ten text fields plus the same nine image slots, nineteen in all. Its reply maps to
     * CaseAddBean rather than CodeBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/successCase/add",
            refreshMethod = "caseAdd",
            resultClass = CaseAddBean.class,
            arguments = {"token",
                    "equipmentType",
                    "systemType",
                    "caseType",
                    "title",
                    "checkRealName",
                    "checkSex",
                    "checkAge",
                    "content",
                    "content1",
                    "imgFileStream",
                    "imgFileStream1",
                    "imgFileStream2",
                    "imgFileStream3",
                    "imgFileStream4",
                    "imgFileStream5",
                    "imgFileStream6",
                    "imgFileStream7",
                    "imgFileStream8"})
    void caseAdd(Object uiCallback,
                 String token,
                 String equipmentType,
                 String systemType,
                 String caseType,
                 String title,
                 String checkRealName,
                 String checkSex,
                 String checkAge,
                 String content,
                 String content1,
                 String imgFileStream,
                 String imgFileStream1,
                 String imgFileStream2,
                 String imgFileStream3,
                 String imgFileStream4,
                 String imgFileStream5,
                 String imgFileStream6,
                 String imgFileStream7,
                 String imgFileStream8);

    /**
     * Fetches one entry by id with token and maps it to CaseDetailsBean; caseList provides the
     * matching listing.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/successCase/getInfo",
            refreshMethod = "caseDetails",
            resultClass = CaseDetailsBean.class,
            arguments = {"token",
                    "id"})
    void caseDetails(Object uiCallback,
                     String token,
                     String id);

    /**
     * Seven fields: token, rows and page, then four filters (title, equipmentType, systemType,
     * caseType). The last three use the same names that caseAdd and imageAskAdd send.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/successCase/list",
            refreshMethod = "caseList",
            resultClass = CaseListBean.class,
            arguments = {"token", "rows", "page", "title", "equipmentType", "systemType", "caseType"})
    void caseList(Object uiCallback,
                  String token,
                  String rows,
                  String page,
                  String title,
                  String equipmentType,
                  String systemType,
                  String caseType);

    /**
     * The Java name is scientificProjectList, but the refreshMethod is getScientificProjectList;
     * nothing here requires those two strings to match.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/scientificProject/list",
            refreshMethod = "getScientificProjectList",
            resultClass = ScientificProject.class,
            arguments = {"token", "rows", "page"})
    void scientificProjectList(Object uiCallback,
                               String token,
                               String rows,
                               String page);

    /**
     * Sends only id, with no token, unlike caseDetails and checkReport; the reply maps to
     * ScientificProjectInfo.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/scientificProject/getInfo",
            refreshMethod = "getProjectInfo",
            resultClass = ScientificProjectInfo.class,
            arguments = {"id"})
    void getProjectInfo(Object uiCallback,
                        String id);

    /**
     * Six fields, with isCollection and title after the paging pair. Every filter is a String, so
     * a flag such as isCollection is sent as text rather than as a boolean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/academicExchange/list",
            refreshMethod = "academicExchange",
            resultClass = AcademicExchangeBean.class,
            arguments = {"token", "type", "rows", "page", "isCollection", "title"})
    void academicExchange(Object uiCallback,
                          String token,
                          String type,
                          String rows,
                          String page,
                          String isCollection,
                          String title);

    /**
     * The only method whose resultClass is org.json JSONObject instead of a bean class, and that
     * is the reason for the JSONObject import. Its ten fields run from token and
     * scientificProjectId through cooperation.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/applyScientificProject/add",
            refreshMethod = "getScientificProjectIn",
            resultClass = JSONObject.class,
            arguments = {"token", "scientificProjectId", "companyId", "orgName", "contactPerson", "address", "phone", "content", "techContent", "cooperation"})
    void scientificProjectIn(Object uiCallback,
                             String token,
                             String scientificProjectId,
                             String companyId,
                             String orgName,
                             String contactPerson,
                             String address,
                             String phone,
                             String content,
                             String techContent,
                             String cooperation);

    /**
     * Has the same token, rows, page shape as msgList, scientificProjectList and surveyInfo; only
     * the path, refreshMethod and IntegralListBean result differ.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/integralLog/list",
            refreshMethod = "integralList",
            resultClass = IntegralListBean.class,
            arguments = {"token", "rows", "page"})
    void integralList(Object uiCallback,
                      String token,
                      String rows,
                      String page);

    /**
     * Sends only token, with no rows or page fields, so the caller does no paging for
     * InviteListBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/accoutInfo/inviteList",
            refreshMethod = "inviteList",
            resultClass = InviteListBean.class,
            arguments = {"token"})
    void inviteList(Object uiCallback,
                    String token);

    /**
     * Fetches one message by token and id, but maps the reply to CodeBean rather than to a
     * message-specific bean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/messageInfo/getInfo",
            refreshMethod = "messageInfo",
            resultClass = CodeBean.class,
            arguments = {"token", "id"})
    void messageInfo(Object uiCallback,
                     String token,
                     String id);

    /**
     * Sends only token; unlike orderDelete, it has no id field.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/messageInfo/deleteAll",
            refreshMethod = "msgDeleteAll",
            resultClass = CodeBean.class,
            arguments = {"token"})
    void msgDeleteAll(Object uiCallback,
                      String token);

    /**
     * Sends only id with no token, while surveyHistory, under the same surveyInfo prefix, adds
     * token.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/surveyInfo/getInfo",
            refreshMethod = "surveyGetInfo",
            resultClass = GuessDetailsBean.class,
            arguments = {"id"})
    void surveyGetInfo(Object uiCallback,
                       String id);

    /**
     * Uses the same two fields as checkReport, token then id, but targets
     * surveyInfo/getFeedbackInfo and maps to SurveyHistoryBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/surveyInfo/getFeedbackInfo",
            refreshMethod = "surveyHistory",
            resultClass = SurveyHistoryBean.class,
            arguments = {"token", "id"})
    void surveyHistory(Object uiCallback,
                       String token,
                       String id);

    /**
     * A paged listing mapped to SurveyInfoListBean; the Java name and the refreshMethod are both
     * surveyInfo.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/surveyInfo/list",
            refreshMethod = "surveyInfo",
            resultClass = SurveyInfoListBean.class,
            arguments = {"token", "rows", "page"})
    void surveyInfo(Object uiCallback,
                    String token,
                    String rows,
                    String page);

    /**
     * surveyQuestionFeedbackList is a single String, so the caller must turn any collection of
     * answers into one String before calling.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/surveyInfo/add",
            refreshMethod = "surveyAdd",
            resultClass = SurveyAddBean.class,
            arguments = {"token", "surveyId", "surveyQuestionFeedbackList"})
    void surveyAdd(Object uiCallback,
                   String token,
                   String surveyId,
                   String surveyQuestionFeedbackList);

    /**
     * One of three methods on physucalOrder/list. Each sends token, rows and page, then its own
     * filter: state here, searchOrderType in getSaleBookList, and completeState with checkRealName
     * in clientList.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/list",
            refreshMethod = "physucalOrderList",
            resultClass = SubscribeListBean.class,
            arguments = {"token", "rows", "page", "state"})
    void physucalOrderList(Object uiCallback,
                           String token,
                           String rows,
                           String page,
                           String state);

    /**
     * Overloaded with the next method. Java picks this form when four Strings follow the callback,
     * and its array has no recommend field.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/equipment/list",
            refreshMethod = "equipmentList",
            resultClass = EquipmentListBean.class,
            arguments = {"companyId", "rows", "page", "type"})
    void equipmentList(Object uiCallback,
                       String companyId,
                       String rows,
                       String page,
                       String type);

    /**
     * Same path, refreshMethod and result class as the four-argument form, plus recommend at the
     * end. Any call with five Strings binds here, so passing null for recommend still selects this
     * form.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/equipment/list",
            refreshMethod = "equipmentList",
            resultClass = EquipmentListBean.class,
            arguments = {"companyId", "rows", "page", "type", "recommend"})
    void equipmentList(Object uiCallback,
                       String companyId,
                       String rows,
                       String page,
                       String type,
                       String recommend);

    /**
     * Sends token and id to physucalOrder/delete and maps the reply to CodeBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/delete",
            refreshMethod = "orderDelete",
            resultClass = CodeBean.class,
            arguments = {"token", "id"})
    void orderDelete(Object uiCallback,
                     String token,
                     String id);

    /**
     * The longest signature here, with thirty-four Strings after the callback: fourteen leading
     * fields from token to voiceTime, nine image slots, then eleven scheduling fields from
     * checkSex to modalityTypeId. Because all are Strings, the compiler cannot catch swapped
     * neighbours such as modalityId and timeSliceId, so the argument array and parameter list must
     * be edited together. The result maps to CaseAddBean, as in caseAdd and updateEvaluate.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/add",
            refreshMethod = "physucalOrder",
            resultClass = CaseAddBean.class,
            arguments = {"token",
                    "loginName",
                    "companyId",
                    "orderType",
                    "physucalId",
                    "appointmentDate",
                    "appointmentHour",
                    "checkRealName",
                    "checkPhone",
                    "remark",
                    "scanTech",
                    "checkPosition",
                    "voiceFileStream",
                    "voiceTime",
                    "imgFileStream",
                    "imgFileStream1",
                    "imgFileStream2",
                    "imgFileStream3",
                    "imgFileStream4",
                    "imgFileStream5",
                    "imgFileStream6",
                    "imgFileStream7",
                    "imgFileStream8",
                    "checkSex",
                    "modalityId",
                    "timeSliceId",
                    "source",
                    "modality",
                    "modalityType",
                    "location",
                    "room",
                    "modalityGroup",
                    "modalityGroupId",
                    "modalityTypeId"})
    void physucalOrder(Object uiCallback,
                       String token,
                       String loginName,
                       String companyId,
                       String orderType,
                       String physucalId,
                       String appointmentDate,
                       String appointmentHour,
                       String checkRealName,
                       String checkPhone,
                       String remark,
                       String scanTech,
                       String checkPosition,
                       String voiceFileStream,
                       String voiceTime,
                       String imgFileStream,
                       String imgFileStream1,
                       String imgFileStream2,
                       String imgFileStream3,
                       String imgFileStream4,
                       String imgFileStream5,
                       String imgFileStream6,
                       String imgFileStream7,
                       String imgFileStream8,
                       String checkSex,
                       String modalityId,
                       String timeSliceId,
                       String source,
                       String modality,
                       String modalityType,
                       String location,
                       String room,
                       String modalityGroup,
                       String modalityGroupId,
                       String modalityTypeId);

    /**
     * Sends only id, without the token that orderDelete sends, and maps to SubscribeDetailsBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/getInfo",
            refreshMethod = "orderDetails",
            resultClass = SubscribeDetailsBean.class,
            arguments = {"id"})
    void orderDetails(Object uiCallback,
                      String id);

    /**
     * The field name Date is the only one in this interface that starts with a capital letter, and
     * the parameter copies that spelling. modalityId and modalityTypeId reuse the field names that
     * physucalOrder sends, while hospCode appears only here.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/getModalityTimeSlice",
            refreshMethod = "getModalityTimeSlice",
            resultClass = RealTime.class,
            arguments = {"token", "hospCode", "modalityId", "Date", "modalityTypeId"})
    void getModalityTimeSlice(Object uiCallback,
                              String token,
                              String hospCode,
                              String modalityId,
                              String Date,
                              String modalityTypeId);

    /**
     * Shares physucalOrder/list with physucalOrderList and clientList; only the searchOrderType
     * filter and the SaleBookList result set it apart.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/list",
            refreshMethod = "getSaleBookList",
            resultClass = SaleBookList.class,
            arguments = {"token", "rows", "page", "searchOrderType"})
    void getSaleBookList(Object uiCallback,
                         String token,
                         String rows,
                         String page,
                         String searchOrderType);

    /**
     * Three fields: token, phone and content. This is a separate endpoint from the cooperation
     * field, which is just one String inside the scientificProjectIn request.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/cooperation/add",
            refreshMethod = "cooperation",
            resultClass = CodeBean.class,
            arguments = {"token", "phone", "content"})
    void cooperation(Object uiCallback,
                     String token,
                     String phone,
                     String content);

    /**
     * Shares the dataDictionary path and the FacilityListBean result with lineage and genre. The
     * caller's code is the only field sent.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "facility",
            resultClass = FacilityListBean.class,
            arguments = {"code"})
    void facility(Object uiCallback,
                  String code);

    /**
     * Maps to EquipmentTypeBean, the same result class scanType uses; only the refreshMethod
     * separates the two.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "equipmentType",
            resultClass = EquipmentTypeBean.class,
            arguments = {"code"})
    void equipmentType(Object uiCallback,
                       String code);

    /**
     * Identical to equipmentType apart from refreshMethod scanType; both send one code and map to
     * EquipmentTypeBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "scanType",
            resultClass = EquipmentTypeBean.class,
            arguments = {"code"})
    void scanType(Object uiCallback,
                  String code);

    /**
     * Sends one code to the dataDictionary path and maps to FacilityListBean, like facility and
     * genre.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "lineage",
            resultClass = FacilityListBean.class,
            arguments = {"code"})
    void lineage(Object uiCallback,
                 String code);

    /**
     * Paired with imgEvaluateKeys: same path, LabelBean result and single code field. The two
     * names match the evaluateReportKeys and evaluateImgKeys fields that updateEvaluate sends.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "reportEvaluateKeys",
            resultClass = LabelBean.class,
            arguments = {"code"})
    void reportEvaluateKeys(Object uiCallback,
                            String code);

    /**
     * Differs from reportEvaluateKeys only in refreshMethod; both map to LabelBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "imgEvaluateKeys",
            resultClass = LabelBean.class,
            arguments = {"code"})
    void imgEvaluateKeys(Object uiCallback,
                         String code);

    /**
     * The third FacilityListBean lookup on the dataDictionary path, alongside facility and
     * lineage.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "genre",
            resultClass = FacilityListBean.class,
            arguments = {"code"})
    void genre(Object uiCallback,
               String code);

    /**
     * Maps to ReportBackBean; its name matches the backType field that updateBack sends.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/dataDictionary/getListByParentIdOrCode",
            refreshMethod = "reportBackType",
            resultClass = ReportBackBean.class,
            arguments = {"code"})
    void reportBackType(Object uiCallback,
                        String code);

    /**
     * Paged and filtered by name on the same company/list path that list calls with no fields; the
     * results map to CompanyListBean instead of Center.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/company/list",
            refreshMethod = "companyList",
            resultClass = CompanyListBean.class,
            arguments = {"rows", "page", "name"})
    void companyList(Object uiCallback,
                     String rows,
                     String page,
                     String name);

    /**
     * companyId comes first, before the paging fields, as in equipmentList; no token is sent.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/expert/list",
            refreshMethod = "expertList",
            resultClass = ExpertListBean.class,
            arguments = {"companyId", "rows", "page"})
    void expertList(Object uiCallback,
                    String companyId,
                    String rows,
                    String page);

    /**
     * Sends token and id and maps the reply to CheckReportBean; updateBack and updateEvaluate also
     * send a field named id after token.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/checkReport/getInfo",
            refreshMethod = "checkReport",
            resultClass = CheckReportBean.class,
            arguments = {"token", "id"})
    void checkReport(Object uiCallback,
                     String token,
                     String id);

    /**
     * Fifteen fields: token, id, backType, backRemark, a voice slot with backVoiceTime, then nine
     * image slots. The voice length here is named backVoiceTime, not voiceTime as in
     * physucalOrder. The trailing comma in the array adds no entry.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/checkReport/updateBack",
            refreshMethod = "updateBack",
            resultClass = CodeBean.class,
            arguments = {"token",
                    "id",
                    "backType",
                    "backRemark",
                    "voiceFileStream",
                    "backVoiceTime",
                    "imgFileStream",
                    "imgFileStream1",
                    "imgFileStream2",
                    "imgFileStream3",
                    "imgFileStream4",
                    "imgFileStream5",
                    "imgFileStream6",
                    "imgFileStream7",
                    "imgFileStream8",})
    void updateBack(Object uiCallback,
                    String token,
                    String id,
                    String backType,
                    String backRemark,
                    String voiceFileStream,
                    String backVoiceTime,
                    String imgFileStream,
                    String imgFileStream1,
                    String imgFileStream2,
                    String imgFileStream3,
                    String imgFileStream4,
                    String imgFileStream5,
                    String imgFileStream6,
                    String imgFileStream7,
                    String imgFileStream8);

    /**
     * Eight fields: token and id, then a Scored, Keys and Content triple for the image and another
     * for the report. All are Strings, so a score of 5 is passed as "5". The reply maps to
     * CaseAddBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/checkReport/updateEvaluate",
            refreshMethod = "updateEvaluate",
            resultClass = CaseAddBean.class,
            arguments = {"token",
                    "id",
                    "evaluateImgScored",
                    "evaluateImgKeys",
                    "evaluateImgContent",
                    "evaluateReportScored",
                    "evaluateReportKeys",
                    "evaluateReportContent"})
    void updateEvaluate(Object uiCallback,
                        String token,
                        String id,
                        String evaluateImgScored,
                        String evaluateImgKeys,
                        String evaluateImgContent,
                        String evaluateReportScored,
                        String evaluateReportKeys,
                        String evaluateReportContent);

    /**
     * The third user of physucalOrder/list. completeState and checkRealName follow the paging
     * fields, and the reply maps to ClientListBean.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/physucalOrder/list",
            refreshMethod = "clientList",
            resultClass = ClientListBean.class,
            arguments = {"token", "rows", "page", "completeState", "checkRealName"})
    void clientList(Object uiCallback,
                    String token,
                    String rows,
                    String page,
                    String completeState,
                    String checkRealName);

    /**
     * Sends a single type field with no token and maps the reply to VersionInfo.
     */
    @HttpRequest(baseURL = "http://app.service-host.example/app/appVersion/getAppVersionInfo",
            refreshMethod = "getAppVersionInfo",
            resultClass = VersionInfo.class,
            arguments = {"type"})
    void getAppVersionInfo(Object uiCallback,
                           String type);
}
