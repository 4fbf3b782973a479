/*
 * Holds the portal address and every server address and file-name suffix the app builds from it,
 * as static strings. Java initialises these fields once, in the order written, when the class is
 * first used, so each derived address captures portalUrl at that moment. Because none of them is
 * final, assigning portalUrl later does not update the addresses already built from it. Upload
 * tasks post to the .php addresses, and API calls use the apiBaseUrl ones.
 */
package ut.com.mcim.utils;

/**
 * This class contains all constants related to app.
 */
public class AppConstants {

    // the setting "mcim.portal" points the app at another portal, e.g. its stand-in on this machine
    public static String portalUrl = System.getProperty("mcim.portal", "https://www.council.example/portal/");
    public static String apiBaseUrl = portalUrl + "api/";
    /**
     * baseUrl and webBaseUrl are the same portal root; the upload, image and PDF addresses below
     * are built from baseUrl rather than from apiBaseUrl.
     */
    public static String baseUrl = portalUrl;
    public static String webBaseUrl = portalUrl;
    /**
     * Folder prefix for profile images, for example the default portal plus "uploads/".
     */
    public static String profileImageUrl = baseUrl + "uploads/";
    public static String pdfBaseUrl = baseUrl + "DownloadPDF/";

    /**
     * Endpoint names are appended exactly as the server expects them, including their mixed case,
     * so spelling changes break the request.
     */
    public static String renewalFormPdfUrl = apiBaseUrl + "DownloadRenewalFormPDF";
    public static String newHeaderTokenUrl = apiBaseUrl + "getNewHeaderToken";
    public static String loginOtpUrl = apiBaseUrl + "getLoginOTP";
    public static String addTokenDetailsUrl = apiBaseUrl + "addTokenDetails";
    public static String resendLoginOtpUrl = apiBaseUrl + "resendLoginOTP";
    public static String verifyOtpUrl = apiBaseUrl + "verifyOtp_JWT";
    public static String uploadRenewalFormDocsUrl = apiBaseUrl + "uploadRenewalFormDocs";
    public static String ifLoginUrl = apiBaseUrl + "ifLogin";
    public static String additionalQualificationSubjectListUrl = apiBaseUrl + "additionalQualificationSubjectList";
    public static String additionalQualificationListUrl = apiBaseUrl + "additionalQualificationList";
    public static String addRegistrationDataUrl = apiBaseUrl + "addRegistrationData";
    public static String bloodGroupListUrl = apiBaseUrl + "bloodGroupList";
    public static String districtListStateWiseUrl = apiBaseUrl + "getDistrictListStateWise";
    public static String talukaListDistrictWiseUrl = apiBaseUrl + "getTalukaListDistrictWise";
    public static String qualificationListScheduleWiseUrl = apiBaseUrl + "getQualificationListScheduleWise";
    public static String qualificationSubjectListUrl = apiBaseUrl + "QualificationSubjectList";
    public static String areaOnPreferredLocUrl = apiBaseUrl + "getAreaOnPreferredLoc";
    public static String appLogoutUrl = apiBaseUrl + "AppLogout";
    public static String memberImagesUrl = apiBaseUrl + "getMemberImages";
    public static String newsDetailsUrl = apiBaseUrl + "getNewsDetails";
    public static String galleryImagesUrl = apiBaseUrl + "getGalleryImages";
    public static String downloadSectionDataUrl = apiBaseUrl + "DownloadSectionData";
    public static String quaUniversityListStateWiseUrl = apiBaseUrl + "getQuaUniversityListStateWise";
    public static String receiptUrl = apiBaseUrl + "getReceiptUrl";
    public static String areaOnDistrictUrl = apiBaseUrl + "getAreaOnDistrict";
    public static String departmentUrl = apiBaseUrl + "getDepartment";
    public static String timeSlotCenterWiseUrl = apiBaseUrl + "getTimeSlotCenterWise";
    public static String centerNewUrl = apiBaseUrl + "getCenterNew";
    public static String bookAppointmentUrl = apiBaseUrl + "bookAppointment";
    /**
     * Upload scripts sit at the portal root, not under "api/"; FileUploadTask posts a multipart
     * file to one of these.
     */
    public static String fileUploadUrl = baseUrl + "fileUpload.php";
    public static String gazetteUploadUrl = baseUrl + "gazetteFileUpload.php";
    public static String marriageUploadUrl = baseUrl + "marriageFileUpload.php";
    public static String indemnityUrl = baseUrl + "indemnity.php";
    public static String postgradCertificateUrl = baseUrl + "postgradCertificate.php";
    public static String addQualRegCerUrl = baseUrl + "addQualRegCer.php";
    public static String regCertificateUrl = baseUrl + "regCertificate.php";
    public static String degreeCertificateUrl = baseUrl + "degreeCertificate.php";
    public static String signatureDocUrl = baseUrl + "signatureDoc.php";
    public static String sscUploadUrl = baseUrl + "sscFileUpload.php";
    public static String hscUploadUrl = baseUrl + "hscFileUpload.php";
    /**
     * The choice depends on whether the "mcim.portal" setting exists at all, not on its value:
     * when it is absent the fixed public chat address is used, and otherwise the chat sits under
     * the configured portal at "support/".
     */
    public static String liveHelperChatUrl = System.getProperty("mcim.portal") == null ? "https://demo.livehelperchat.com/" : portalUrl + "support/";

    /**
     * Suffixes are appended to some identifier to form stored file names, for example an
     * identifier followed by "_ProfilePhoto".
     */
    public static String profilePhotoSuffix = "_ProfilePhoto";
    public static String changeNameDocSuffix1 = "_ChangeNameDoc";
    public static String changeNameDocSuffix2 = "_ChangeNameDoc";
    public static String changeNameDocSuffix3 = "_ChangeNameDoc";
    public static String signatureSuffix = "_Signature";
    public static String regCertSuffix = "_RegCert";
    public static String degreeCertSuffix = "_DegreeCert";
    public static String pgRegisterCertSuffix = "_PGregisterCertificate";
    public static String pgCertSuffix = "_PGCert";
    /**
     * Unlike the suffixes above, this one already carries a space and the ".pdf" extension, so it
     * forms a complete file name when appended.
     */
    public static String renewalFormFileName = "_Submitted Renewal Form.pdf";
}
