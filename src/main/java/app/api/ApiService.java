/*
 * Defines the HTTP contract the app uses to reach its backend. Each method is a Retrofit binding
 * that POSTs to a path relative to the configured base URL and returns a Call whose response body
 * is parsed into one of the imported model types. Every method takes the key as its first argument
 * and sends it in the x-api-key header, so callers must supply it on every call. Most methods send
 * a form-encoded body built from their @Field parameters; four carry no fields and send only the
 * header. No state is shared between methods, and each Call runs only when the caller executes or
 * enqueues it.
 */
package app.api;

import com.alsavia.rankershome.Model.ActiveCourseResponse;
import com.alsavia.rankershome.Model.AddCommentResponse;
import com.alsavia.rankershome.Model.AllKeralaExamResponse;
import com.alsavia.rankershome.Model.Bm_List_Response;
import com.alsavia.rankershome.Model.Bookmark_Response;
import com.alsavia.rankershome.Model.CA_Quest_Response;
import com.alsavia.rankershome.Model.CapsuleResponse;
import com.alsavia.rankershome.Model.ClassResponse;
import com.alsavia.rankershome.Model.CommentsResponse;
import com.alsavia.rankershome.Model.CorrectAns_Response;
import com.alsavia.rankershome.Model.CourseResponse;
import com.alsavia.rankershome.Model.Current_Affairs_Response;
import com.alsavia.rankershome.Model.ExamHistoryResponse;
import com.alsavia.rankershome.Model.ExamListResponse;
import com.alsavia.rankershome.Model.ExpiredExamListResponse;
import com.alsavia.rankershome.Model.FcmUpdateResponse;
import com.alsavia.rankershome.Model.HomeResponse;
import com.alsavia.rankershome.Model.InstituteResponse;
import com.alsavia.rankershome.Model.LiveClassResponse;
import com.alsavia.rankershome.Model.LoginResponse;
import com.alsavia.rankershome.Model.MyInstiCapsuleResponse;
import com.alsavia.rankershome.Model.MyInstiResponse;
import com.alsavia.rankershome.Model.MyInsti_Album_Response;
import com.alsavia.rankershome.Model.MyInsti_Gallery_Response;
import com.alsavia.rankershome.Model.Myinsti_Notif_Response;
import com.alsavia.rankershome.Model.NotesResponse;
import com.alsavia.rankershome.Model.NotificationResponse;
import com.alsavia.rankershome.Model.OtpResponse;
import com.alsavia.rankershome.Model.Performance_Response;
import com.alsavia.rankershome.Model.Pq_Districts_Response;
import com.alsavia.rankershome.Model.Pq_Exam_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Response;
import com.alsavia.rankershome.Model.Pq_Year_Response;
import com.alsavia.rankershome.Model.PrSummeryDetails_Response;
import com.alsavia.rankershome.Model.PrSummerySubDetails_Response;
import com.alsavia.rankershome.Model.PracticeExamResponse;
import com.alsavia.rankershome.Model.PracticeSummeryResponse;
import com.alsavia.rankershome.Model.Q_Issue_Response;
import com.alsavia.rankershome.Model.QnAResponse;
import com.alsavia.rankershome.Model.QuestionNumberResponse;
import com.alsavia.rankershome.Model.RankListResponse;
import com.alsavia.rankershome.Model.RegisterResponse;
import com.alsavia.rankershome.Model.Related_Response;
import com.alsavia.rankershome.Model.DALMERIXResponse;
import com.alsavia.rankershome.Model.Search_Response;
import com.alsavia.rankershome.Model.StudyMaterialResponse;
import com.alsavia.rankershome.Model.SubjectsResponse;
import com.alsavia.rankershome.Model.TExamHistory_Response;
import com.alsavia.rankershome.Model.TExamListResponse;
import com.alsavia.rankershome.Model.TExamQuestResponse;
import com.alsavia.rankershome.Model.TodaysPracticeResult;
import com.alsavia.rankershome.Model.TopicDateResponse;
import com.alsavia.rankershome.Model.TrollsLikeResponse;
import com.alsavia.rankershome.Model.TrollsResponse;
import com.alsavia.rankershome.Model.UnAnswered_Response;
import com.alsavia.rankershome.Model.UpdateHistoryResponse;
import com.alsavia.rankershome.Model.VideosResponse;
import com.alsavia.rankershome.Model.WrongAns_Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Sends the number under the form key mobile to Mobile_reg/call_otp and reads the reply as
     * LoginResponse. The string goes out unchanged apart from form encoding.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/call_otp")
    Call<LoginResponse> phoneLoginCheck(@Header("x-api-key") String apiKey, @Field("mobile") String mobile);

    /**
     * Takes the same single mobile field and returns the same LoginResponse type as
     * phoneLoginCheck. Only the path differs, so the endpoint is the only thing that separates the
     * two requests.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp")
    Call<LoginResponse> phoneRegistrationCheck(@Header("x-api-key") String apiKey, @Field("mobile") String mobile);

    /**
     * A third path with the identical mobile form and LoginResponse reply. Switching between these
     * three methods changes only which endpoint is called.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp1")
    Call<LoginResponse> phoneOtpRequest(@Header("x-api-key") String apiKey, @Field("mobile") String mobile);

    /**
     * The Java parameter mobile goes out under the key number, not mobile as in the three calls
     * above. app_id is an int sent as its decimal text, so app_id 3 becomes app_id=3 in the body.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/otp_check11")
    Call<OtpResponse> checkOTP(@Header("x-api-key") String apiKey, @Field("otp") String otp, @Field("number") String mobile, @Field("app_id") int app_id);

    /**
     * Latitude and longitude travel as strings, so their format is whatever the caller passes, and
     * pin is sent under pincode. The fields are encoded in this order: id, name, latitude,
     * longitude, pincode, address, institute_id, app_id. institute_id is a String here while most
     * other methods send it as an int; on the wire both are plain text.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/userRegx")
    Call<RegisterResponse> registerUser(@Header("x-api-key") String apiKey, @Field("id") int id, @Field("name") String name, @Field("latitude") String latitude,
                                        @Field("longitude") String longitude, @Field("pincode") String pin, @Field("address") String address, @Field("institute_id") String institute_id ,@Field("app_id") int app_id);
    //---------------------------------------------------------Home page-----------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("Question/get_institute_profile")
    Call<InstituteResponse> getInstitute(@Header("x-api-key") String apiKey, @Field("institute_id") int id);
    //------------------------------------------------------------------------------------------------------------------------------------------------


//----------------------------------------------------------My insti-----------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("Question/get_institute_home")
    Call<MyInstiResponse> getMyInsti(@Header("x-api-key") String apiKey, @Field("id") int id);

    /**
     * The Java parameter school_id is sent under the key institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_album")
    Call<MyInsti_Album_Response> getAlbum(@Header("x-api-key") String apiKey, @Field("institute_id") int school_id);

    /**
     * Sends a single album_id field beside the key header and parses MyInsti_Gallery_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_gallery")
    Call<MyInsti_Gallery_Response> getGallery(@Header("x-api-key") String apiKey, @Field("album_id") int album_id);

    /**
     * Sends a single id int to the Question path. getNotificationList further down is a separate
     * Notification path that sends user_id and institute_id instead.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_notification")
    Call<Myinsti_Notif_Response> getNotification(@Header("x-api-key") String apiKey, @Field("id") int id);

    /**
     * Posts user_id, then institute_id. The reply uses CourseResponse, the same type that
     * postCourse returns.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_course")
    Call<CourseResponse> getInstituteCourse(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("institute_id") int institute_id);

    /**
     * Posts subject, user_id and row in that order. row is passed straight through, and this
     * interface puts no bound on it.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_questions")
    Call<Pq_Questions_Response> getInstiQuestions(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("user_id") int user_id, @Field("row") int row);

    /**
     * Uses the same path as getInstiQuestions but adds level and course_id and parses QnAResponse
     * instead of Pq_Questions_Response. The two methods therefore can't be swapped without also
     * changing the response handling.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_questions")
    Call<QnAResponse> getInstiQns(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("level") int level, @Field("row") int row,
                                  @Field("user_id") int user_id, @Field("course_id") int course_id);

    /**
     * Sends the same pair of fields as getInstituteCourse plus course_id, in the order user_id,
     * institute_id, course_id.
     */
    @FormUrlEncoded
    @POST("Question/course_submit")
    Call<CourseResponse> postCourse(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("institute_id") int institute_id,
                                    @Field("course_id") int course_id);

    @POST("Preliminary/get_omr_question")
    Call<PracticeExamResponse> getPrelimsOMR(@Header("x-api-key") String apiKey);

    /**
     * Posts subject, row, user_id and type to get_preliminary and parses Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<Pq_Questions_Response> getPrelimsQn(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("row") int row, @Field("user_id") int user_id,
                                             @Field("type") int type);

    /**
     * Unlike Question/get_sub_subjects used by getSubSubject, this sends only subject and type,
     * with no class or institute_id.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_sub_subjects")
    Call<SubjectsResponse> getPrelimsSubSubject(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("type") int type);

    /**
     * Uses the same path and first four fields as getPrelimsQn plus an extra status field. The
     * reply is read as QnAResponse, so the model type depends on which method is called, not on
     * the path.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<QnAResponse> getPrelimsQuestions(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("row") int row, @Field("user_id") int user_id,
                                          @Field("type") int type, @Field("status") int status);

    /**
     * The Java parameter id goes out as con_id, and prelims_type is the fifth and last field.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark")
    Call<Bookmark_Response> getPrelimsBM(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                         @Field("con_id") int id, @Field("prelims_type") int prelims_type);

    /**
     * Sends user_id and type. getBookmarkList sends the same two keys to
     * Question/get_bookmark_list, and getLdcBookmarkList sends psc_type as a string instead of
     * type.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark_list")
    Call<Bm_List_Response> getPrelimsBML(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type);

    /**
     * This is the same path and the same field set as getPrelimsBM.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark")
    Call<Bookmark_Response> getPrelimsBookMark(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                               @Field("con_id") int con_id, @Field("prelims_type") int prelims_type);


    //------------------------------------------------------------------------------------------------------------------------------------------


    //---------------------------------------------------------Capsule------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("Question/get_institute_capsule")
    Call<MyInstiCapsuleResponse> getMyInstiCapsule(@Header("x-api-key") String apiKey, @Field("id") int subject,
                                                   @Field("institute_id") int inst_id, @Field("sub_id") int sub_id);


    //------------------------------------------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------Numbers Question------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getSubSubject(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                         @Field("type") int type, @Field("class") int clas, @Field("institute_id") int institute_id);

    /**
     * Same path, same five fields in the same order and same reply type as getSubSubject. clas is
     * the Java name because class is a reserved word, and the value is sent under the key class.
     */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getSubSubjectsByClass(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                                 @Field("type") int type, @Field("class") int clas, @Field("institute_id") int institute_id);

    /**
     * The first of several methods that post to Question/get_questions_count, each with its own
     * field set and all parsed as QuestionNumberResponse; on the wire they differ only in which
     * keys are present. This one sends exam, year and district as strings, then user_id, type,
     * status and institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQNumbers(@Header("x-api-key") String apiKey, @Field("exam") String exam, @Field("year") String year,
                                             @Field("district") String district, @Field("user_id") int user_id, @Field("type") int type, @Field("status") int status ,@Field("institute_id") int institute_id);

    /**
     * Like getQNumbers, but it has no status field and adds a String subject after district.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQNumbers1(@Header("x-api-key") String apiKey, @Field("exam") String exam, @Field("year") String year,
                                              @Field("district") String district, @Field("subject") String subject, @Field("user_id") int user_id, @Field("type") int type ,@Field("institute_id") int institute_id);

    /**
     * Sends int subject and class, the latter taken from clas, with status, user_id, type and
     * institute_id, and none of the exam, year or district strings.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getDalmerixNumbers(@Header("x-api-key") String apiKey,@Field("subject") int subject,
                                                 @Field("class") int clas, @Field("status") int status,
                                                 @Field("user_id") int user_id, @Field("type") int type, @Field("institute_id") int institute_id);

    /**
     * Sends only subject, type, psc_type and status, with no user_id or institute_id, so the same
     * arguments produce the same request whatever user is signed in.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getDalmerixSubjectNumbers(@Header("x-api-key") String apiKey,@Field("subject") int subject,
                                                        @Field("type") int type, @Field("psc_type") String pscType,
                                                        @Field("status") int status);

//------------------------------------------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------Levels------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQNumbers2(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("level") int level,
                                              @Field("user_id") int user_id, @Field("course_id") int course, @Field("type") int type, @Field("status") int status ,  @Field("institute_id") int institute_id);

    /**
     * getQNumbers2 just above takes the same fields plus course_id, which it sends from its
     * parameter course. This method sends subject, level, user_id, type, status and institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getLevelNumbers(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("level") int level,
                                                 @Field("user_id") int user_id, @Field("type") int type, @Field("status") int status, @Field("institute_id") int institute_id);

    /**
     * Sends subject, level, row and user_id to Question/get_question and parses QnAResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<QnAResponse> getQnA(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("level") int level,
                             @Field("row") int row, @Field("user_id") int user_id);

    /**
     * Uses the same path as getQnA but sends no user_id, so the request carries no user identity,
     * and the reply is parsed as Pq_Questions_Response. This method has no status field.
     */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<Pq_Questions_Response> getPracSubjects(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("level") int level,
                                                @Field("row") int row);
    /**
     * Sends user_id, type and con_id to Question/get_bookmark. The Preliminary and Ldc bookmark
     * calls add a prelims_type or psc_type field; this one has neither.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> getBMS(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                   @Field("con_id") int con_id);
    /**
     * Has the same path, fields and reply type as getBMS, so the two build the same request for
     * the same arguments.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> getBMS1(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                    @Field("con_id") int con_id);


//------------------------------------------------------------------------------------------------------------------------------------------

    //_____________________________________________________Current Affairs___________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/get_current_affair_date")
    Call<Current_Affairs_Response> getCurrentAffairs(@Header("x-api-key") String apiKey, @Field("first_date") String first_date,
                                                     @Field("second_date") String second_date ,@Field("institute_id") int institute_id);

    /**
     * Sends one id field and parses CA_Quest_Response. getCurrentAffairs above instead posts
     * first_date and second_date as strings formatted by the caller.
     */
    @FormUrlEncoded
    @POST("Question/get_current_affair_questions")
    Call<CA_Quest_Response> getCA_Quest(@Header("x-api-key") String apiKey, @Field("id") int id);


//---------------------------------------------------------------------------------------------------------------------------------------------
    //_____________________________________________________Notes___________________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/get_notes")
    Call<NotesResponse> getNotes(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("row") int row, @Field("status") int status,
                                 @Field("user_id") int user_id);
    //---------------------------------------------------------------------------------------------------------------------------------------------

    //_____________________________________________________Toady practice Exam___________________________________________________________________________________
    @FormUrlEncoded
    @POST("Exams/get_practice_question")
    Call<PracticeExamResponse> getPracticeQuestions(@Header("x-api-key") String apiKey, @Field("level") int level);

    /**
     * exam_id is a String here while parent_id and user_id are ints; all three arrive as text in
     * the form body.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub")
    Call<PrSummerySubDetails_Response> getSummerySub(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                                     @Field("parent_id") int parent_id, @Field("user_id") int user_id);

    /**
     * Has the same reply type as getSummerySub, but the int is sent as id and no user_id is
     * included.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent")
    Call<PrSummerySubDetails_Response> getSummeryParent(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                                        @Field("id") int id);

    /**
     * The wire keys differ from the Java names: parent_id is sent as top_parent and p_id as id.
     * Both are ints, so swapping them at a call site compiles and silently sends the values under
     * the wrong keys.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent_details")
    Call<PrSummeryDetails_Response> getSummeryParentDetails(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                                            @Field("top_parent") int parent_id, @Field("id") int p_id);

    /**
     * p_id is sent under sub_id. The reply type PrSummeryDetails_Response is shared with
     * getSummeryParentDetails.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub_details")
    Call<PrSummeryDetails_Response> getSummerySubDetails(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                                         @Field("sub_id") int p_id, @Field("user_id") int user_id);

    /**
     * Sends exam_id as a string plus user_id and parses TExamHistory_Response.
     */
    @FormUrlEncoded
    @POST("Exams/get_today_exam_summary_test")
    Call<TExamHistory_Response> getExamTodayTest(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id, @Field("user_id") int user_id);

    /**
     * Posts ten form fields beside the key. The int user_id is sent as id, time is a long, and the
     * four counts go out exactly as given; nothing here checks that they agree. For example,
     * attend 8, miss 2, correct 6 and wrong 2 encode as
     * attend_qs=8&miss_qs=2&correct_ans=6&wrong_ans=2. result is an opaque string from the caller,
     * followed by exam_type and exam_id.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_practice_exam")
    Call<PracticeSummeryResponse> getPracticeSummery(@Header("x-api-key") String apiKey, @Field("id") int user_id, @Field("time") long time, @Field("attend_qs") int attend,
                                                     @Field("miss_qs") int miss, @Field("correct_ans") int correct, @Field("wrong_ans") int wrong, @Field("result") String result,
                                                     @Field("exam_type") int exam_type , @Field("exam_id") String exam_id);
    //---------------------------------------------------------------------------------------------------------------------------------------------

//_____________________________________________________Q&A___________________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/get_skipped_list")
    Call<UnAnswered_Response> getUnanswered(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("result") String result,
                                            @Field("exam_id") String exam_id);

    /**
     * Sends the same three fields as getUnanswered to a different path and parses
     * WrongAns_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_wrong_ans_list")
    Call<WrongAns_Response> getWrongAns(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("result") String result, @Field("exam_id") String exam_id);


    /**
     * Uses the same field names and types as getUnanswered and getWrongAns; only the path and the
     * reply model differ. The Psc_exam versions further down send exam_id as an int instead.
     */
    @FormUrlEncoded
    @POST("Question/get_correct_ans_list")
    Call<CorrectAns_Response> getCorrectAns(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("result") String result,
                                            @Field("exam_id") String exam_id);
//---------------------------------------------------------------------------------------------------------------------------------------------

//_____________________________________________________Study Material___________________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/get_study_material")
    Call<StudyMaterialResponse> getStudyMaterial(@Header("x-api-key") String apiKey, @Field("institute_id") int id,
                                                 @Field("date") String date, @Field("user_id") int user_id);
//---------------------------------------------------------------------------------------------------------------------------------------------
//_____________________________________________________DALMERIX___________________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/get_dalmerix")
    Call<DALMERIXResponse> getDALMERIX(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("class") int clas,
                                 @Field("row") int row, @Field("status") int status, @Field("user_id") int user_id);

    /**
     * This variant of getDALMERIX omits user_id and reads the reply as Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_dalmerix")
    Call<Pq_Questions_Response> getDALMERIXSubject(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("class") int clas,
                                                @Field("row") int row, @Field("status") int status);
//---------------------------------------------------------------------------------------------------------------------------------------------
//_____________________________________________________PQoQ___________________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/get_pq_exam")
    Call<Pq_Exam_Response> getPQ_Exam(@Header("x-api-key") String apiKey, @Field("sub_id") String exam_id, @Field("level") int level);

    /**
     * The Java parameter year_id is sent under sub_id, and getPQ_Exam above likewise sends its
     * exam_id argument as sub_id. The key sub_id therefore carries a different value in each of
     * these calls.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_year")
    Call<Pq_Year_Response> getPQ_Year(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id, @Field("sub_id") String year_id);

    /**
     * Sends three strings: exam_id and year_id keep their names, while dist_id goes out as sub_id.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_district")
    Call<Pq_Districts_Response> getPQ_District(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                               @Field("year_id") String year_id, @Field("sub_id") String dist_id);

    /**
     * Here dist_id is sent under the key dist_id, unlike getPQ_District, and row and user_id
     * follow as ints.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_questions")
    Call<Pq_Questions_Response> getPQ_Questions(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                                @Field("year_id") String year_id, @Field("dist_id") String dist_id, @Field("row") int row, @Field("user_id") int user_id);

    /**
     * Adds a sub_id string between dist_id and row but otherwise sends the same fields as
     * getPQ_Questions, to the subwise path.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_subwise_questions")
    Call<Pq_Questions_Response> getPQ_SubQuestions(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id,
                                                   @Field("year_id") String year_id, @Field("dist_id") String dist_id, @Field("sub_id") String sub_id,
                                                   @Field("row") int row, @Field("user_id") int user_id);

    /**
     * Uses the shorter keys exam, year and dist rather than the exam_id, year_id and dist_id keys
     * of the other PQ calls, so the same values are sent under different names.
     */
    @FormUrlEncoded
    @POST("Exams/get_pq_omr")
    Call<PracticeExamResponse> getPQ_OMR(@Header("x-api-key") String apiKey, @Field("exam") String exam_id,
                                         @Field("year") String year_id, @Field("dist") String district_id);

    /**
     * Differs from getPracticeSummery in three ways: exam_id comes before result, the int type is
     * sent as exam_type, and ex_name goes out as exam_name. miss, correct and wrong are adjacent
     * ints the compiler cannot tell apart, so argument order at the call site is the only guard.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_practice_summary")
    Call<PracticeSummeryResponse> getPQ_Summaery(@Header("x-api-key") String apiKey, @Field("id") int user_id, @Field("time") long time, @Field("attend_qs") int attend,
                                                 @Field("miss_qs") int miss, @Field("correct_ans") int correct, @Field("wrong_ans") int wrong, @Field("exam_id") String exam_id,
                                                 @Field("result") String result, @Field("exam_type") int type, @Field("exam_name") String ex_name);


//---------------------------------------------------------------------------------------------------------------------------------------------
//_____________________________________________________Today's practice exam___________________________________________________________________________________

    @FormUrlEncoded
    @POST("Question/today_exam_practice")
    Call<TExamQuestResponse> getExamToday(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id);

    /**
     * Takes exam_id as an int, while getExamToday above takes it as a String for a different path;
     * both produce the same decimal text for the same number.
     */
    @FormUrlEncoded
    @POST("Question/today_exam")
    Call<TExamQuestResponse> getTodayExamQuestions(@Header("x-api-key") String apiKey, @Field("exam_id") int exam_id);

    /**
     * Posts user_id and inst_id, the latter sent as institute_id, and parses TExamListResponse.
     */
    @FormUrlEncoded
    @POST("Exams/today_exam_list")
    Call<TExamListResponse> getTodayExamList(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("institute_id") int inst_id);

    /**
     * Adds a row field to the same pair of fields and parses ExpiredExamListResponse from
     * today_exam_list_over.
     */
    @FormUrlEncoded
    @POST("Exams/today_exam_list_over")
    Call<ExpiredExamListResponse> getTodayExamList1(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("institute_id") int inst_id,
                                                    @Field("row") int row);

    /**
     * Sends eleven form fields. exam_id is a String, and a second String, newExam, goes out under
     * exam_id_o. Both are strings, so mixing them up at a call site is not caught by the compiler.
     */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summary_x1")
    Call<PracticeSummeryResponse> getExamSummery1(@Header("x-api-key") String apiKey, @Field("id") int user_id, @Field("time") long time, @Field("attend_qs") int attend,
                                                  @Field("miss_qs") int miss, @Field("correct_ans") int correct, @Field("wrong_ans") int wrong, @Field("exam_id") String exam_id,
                                                  @Field("result") String result, @Field("exam_type") int exam_type, @Field("exam_id_o") String newExam);

    /**
     * Sends a free-text answer string. Retrofit percent-encodes the value, so characters such as &
     * or = stay inside it instead of splitting the form.
     */
    @FormUrlEncoded
    @POST("Question/answer_related")
    Call<Related_Response> getRelated(@Header("x-api-key") String apiKey, @Field("answer") String answer);

    /**
     * Sends only the header, like getPrelimsOMR, to Preliminary/get_plustwo_omr_question, and
     * parses the same PracticeExamResponse.
     */
    @POST("Preliminary/get_plustwo_omr_question")
    Call<PracticeExamResponse> getPlustwoOMR(@Header("x-api-key") String apiKey);


    //---------------------------------------------------------------------------------------------------------------------------------------------
//_____________________________________________________LDC___________________________________________________________________________________

    @POST("Ldc/get_omr_question")
    Call<PracticeExamResponse> getLdcOMR(@Header("x-api-key") String apiKey);

    /**
     * Sends only the header, like getLdcOMR just above; only the path differs, and both parse
     * PracticeExamResponse.
     */
    @POST("Ldc/get_omr_lgs_question")
    Call<PracticeExamResponse> getLdcLgsOMR(@Header("x-api-key") String apiKey);

    /**
     * type is a String here, unlike the int type used by the Question and Preliminary sub-subject
     * calls.
     */
    @FormUrlEncoded
    @POST("Ldc/get_sub_subjects")
    Call<SubjectsResponse> getSubjectsLDC(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                          @Field("type") String type);

    /**
     * Sends subject, row, user_id, type as a string, and status, and parses Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Ldc/get_questions")
    Call<Pq_Questions_Response> getPQuestionsLDC(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("row") int row,
                                                 @Field("user_id") int user_id,  @Field("type") String type, @Field("status") int status);

    /**
     * This uses the same path and field names as getPQuestionsLDC. The reply is parsed as
     * QnAResponse.
     */
    @FormUrlEncoded
    @POST("Ldc/get_questions")
    Call<QnAResponse> getQuestionsLDC(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("row") int row,
                                      @Field("user_id") int user_id, @Field("type") String type, @Field("status") int status);
//---------------------------------------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("Notification/notifications_get")
    Call<NotificationResponse> getNotificationList(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("institute_id") int inst_id);

    /**
     * Sends user_id and the token string under the key fcm; the token goes out unchanged apart
     * from form encoding.
     */
    @FormUrlEncoded
    @POST("Notification/fcm_update")
    Call<FcmUpdateResponse> fcmTokenUpdate(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("fcm") String fcm);

    /**
     * searchTxt goes out under search, followed by row, type and institute_id. An empty string is
     * still sent as an empty value, while a null String field is left out of the body by Retrofit.
     */
    @FormUrlEncoded
    @POST("Search/search_result")
    Call<Search_Response> search(@Header("x-api-key") String apiKey, @Field("search") String searchTxt, @Field("row") int row, @Field("type") int type ,@Field("institute_id") int ins_id);

    /**
     * Sends only user_id. getTrollStatus near the end adds troll_id and parses TrollsLikeResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_trolls")
    Call<TrollsResponse> getTroll(@Header("x-api-key") String apiKey, @Field("user_id") int user_id);

    /**
     * Sends video_id first, then user_id, and parses CommentsResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_video_comments")
    Call<CommentsResponse> getComment(@Header("x-api-key") String apiKey, @Field("video_id") int video_id, @Field("user_id") int user_id);

    /**
     * Sends video_id, user_id, institute_id and the comment text in that order and parses
     * AddCommentResponse. Sending it again after a failure needs a cloned or new Call, since each
     * Call runs once.
     */
    @FormUrlEncoded
    @POST("Question/video_comment")
    Call<AddCommentResponse> addComment(@Header("x-api-key") String apiKey, @Field("video_id") int video_id, @Field("user_id") int user_id,
                                        @Field("institute_id") int institute_id, @Field("comment") String comment);

    /**
     * type and con_id use the same key names as the bookmark calls, and description is free text,
     * percent-encoded in the body.
     */
    @FormUrlEncoded
    @POST("Question/question_issue_report")
    Call<Q_Issue_Response> issue(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                 @Field("con_id") int con_id, @Field("description") String description);

    /**
     * Sends only row; no user or institute field goes with it, just the key header.
     */
    @FormUrlEncoded
    @POST("Question/get_updates_list")
    Call<UpdateHistoryResponse> getUpdateHistory(@Header("x-api-key") String apiKey, @Field("row") int row);

    /**
     * Sends user_id, type and row to Performance/get_exam_list.
     */
    @FormUrlEncoded
    @POST("Performance/get_exam_list")
    Call<ExamHistoryResponse> getExamHistory(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type, @Field("row") int row);

    /**
     * Adds institute_id to getExamHistory's fields at the _old path and returns the same
     * ExamHistoryResponse type.
     */
    @FormUrlEncoded
    @POST("Performance/get_exam_list_old")
    Call<ExamHistoryResponse> getInstiExamHistory(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                                  @Field("row") int row, @Field("institute_id") int institute_id);

    /**
     * type and ptype are adjacent ints, so swapping them at a call site compiles but sends each
     * value under the wrong key.
     */
    @FormUrlEncoded
    @POST("Performance/performance")
    Call<Performance_Response> getPerformance(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type, @Field("ptype") int ptype);

    /**
     * The Java parameter type is a String sent as psc_type, not as type.
     */
    @FormUrlEncoded
    @POST("Ldc/get_bookmark_list")
    Call<Bm_List_Response> getLdcBookmarkList(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                              @Field("psc_type") String type);

    /**
     * Two parameters carry a type: the int type is sent as type and the String type_id as
     * psc_type.
     */
    @FormUrlEncoded
    @POST("Ldc/get_bookmark")
    Call<Bookmark_Response> getLdcBookMark(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type,
                                           @Field("con_id") int con_id, @Field("psc_type") String type_id);

    /**
     * Sends user_id and type, the same fields as getPrelimsBML, to a different path.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark_list")
    Call<Bm_List_Response> getBookmarkList(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("type") int type);

    /**
     * uid is sent as user_id and ins_id as institute_id, the same naming used by the Video and
     * Audio calls below.
     */
    @FormUrlEncoded
    @POST("Question/exams_list")
    Call<ExamListResponse> examsList(@Header("x-api-key") String apiKey, @Field("user_id") int uid, @Field("institute_id") int ins_id);


    /**
     * The Video and Audio groups below mirror each other. The private and public lists take a
     * sub_id, the special and today lists take only user_id and institute_id, and the subject
     * lists return SubjectsResponse.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_private_videos")
    Call<ClassResponse> getInstPrivateVideos(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                             @Field("institute_id") int ins_id, @Field("sub_id") int sub_id);

    /**
     * Sends the same three fields as getInstPrivateVideos to the public path.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_public_videos")
    Call<ClassResponse> getInstPublicV(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                       @Field("institute_id") int ins_id, @Field("sub_id") int sub_id);

    /**
     * Sends no sub_id, only user_id and institute_id.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_special_videos")
    Call<ClassResponse> getInstSpecialV(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                        @Field("institute_id") int ins_id);

    /**
     * Sends the same two fields as getInstSpecialV to Video/get_inst_today_class.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_today_class")
    Call<ClassResponse> getInstTodayV(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                      @Field("institute_id") int ins_id);

    /**
     * Sends user_id and institute_id and parses SubjectsResponse.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_private_subjects")
    Call<SubjectsResponse> getInstPrivatSV(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                           @Field("institute_id") int ins_id);

    /**
     * Sends the same two fields as getInstPrivatSV to the public subjects path.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_public_subjects")
    Call<SubjectsResponse> getInstPublicSV(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                           @Field("institute_id") int ins_id);


    /**
     * Sends the same fields as getInstPrivateVideos and returns the same ClassResponse type, under
     * the Audio prefix.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_private_audio")
    Call<ClassResponse> getInstPrivateAudio(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                            @Field("institute_id") int ins_id, @Field("sub_id") int sub_id);

    /**
     * Sends the same fields as getInstPublicV, under the Audio prefix.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_public_audio")
    Call<ClassResponse> getInstPublicAudio(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                           @Field("institute_id") int ins_id, @Field("sub_id") int sub_id);

    /**
     * Sends the same two fields as getInstSpecialV, under the Audio prefix.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_special_audio")
    Call<ClassResponse> getInstSpecialA(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                        @Field("institute_id") int ins_id);

    /**
     * Shares its last path segment with the Video today call; only the Audio prefix separates the
     * two requests.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_today_class")
    Call<ClassResponse> getInstTodayA(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                      @Field("institute_id") int ins_id);

    /**
     * Audio counterpart of getInstPrivatSV, sending user_id and institute_id and parsing
     * SubjectsResponse.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_private_subjects")
    Call<SubjectsResponse> getInstPrivatSA(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                           @Field("institute_id") int ins_id);

    /**
     * Audio counterpart of getInstPublicSV, with the same two fields.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_public_subjects")
    Call<SubjectsResponse> getInstPublicSA(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                           @Field("institute_id") int ins_id);


    /**
     * Sends uid and ins_id to Psc_exam/today_exam_list and parses AllKeralaExamResponse.
     * getTodayExamList sends the same two keys to Exams/today_exam_list but parses
     * TExamListResponse.
     */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam_list")
    Call<AllKeralaExamResponse> allExamList(@Header("x-api-key") String apiKey, @Field("user_id") int uid,
                                            @Field("institute_id") int ins_id);

    /**
     * exam_id, district_id, user_id and institute_id are four ints in a row, so argument order at
     * the call site is the only thing keeping the values under the right keys.
     */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam")
    Call<TExamQuestResponse> getPSCTodayQn(@Header("x-api-key") String apiKey, @Field("exam_id") int exam_id,
                                           @Field("district_id") int dis_id, @Field("user_id") int user_id, @Field("institute_id") int institute_id);

    /**
     * exam_id is an int here, unlike the String exam_id of getUnanswered; the other fields match.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_skipped_list")
    Call<UnAnswered_Response> getPSCUnanswered(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                               @Field("result") String result, @Field("exam_id") int exam_id);

    /**
     * Psc_exam counterpart of getWrongAns, with an int exam_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_wrong_ans_list")
    Call<WrongAns_Response> getPSCWrongAns(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                           @Field("result") String result, @Field("exam_id") int exam_id);

    /**
     * Psc_exam counterpart of getCorrectAns, with an int exam_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_correct_ans_list")
    Call<CorrectAns_Response> getPSCCorrectAns(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                               @Field("result") String result, @Field("exam_id") int exam_id);

    /**
     * Sends user_id, exam_id, institute_id and then type, and parses RankListResponse.
     */
    @FormUrlEncoded
    @POST("Psc_exam/rank_list")
    Call<RankListResponse> getRankList(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                       @Field("exam_id") int exam_id, @Field("institute_id") int institute_id, @Field("type") int type);

    /**
     * Sends only user_id and exam_id to the Question path, with no institute_id or type, and
     * reuses RankListResponse.
     */
    @FormUrlEncoded
    @POST("Question/rank_list")
    Call<RankListResponse> getQunRankList(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                          @Field("exam_id") int exam_id);

    /**
     * Like getExamSummery1, but exam_id is an int and there is no exam_id_o, giving ten form
     * fields at Question/get_today_exam_summaryx.
     */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> postExamSummery(@Header("x-api-key") String apiKey, @Field("id") int user_id, @Field("time") long time, @Field("attend_qs") int attend,
                                                  @Field("miss_qs") int miss, @Field("correct_ans") int correct, @Field("wrong_ans") int wrong, @Field("exam_id") int exam_id,
                                                  @Field("result") String result, @Field("exam_type") int exam_type);

    /**
     * Extends postExamSummery's fields with district_id, taken from districy_id, and institute_id,
     * at the Psc_exam path.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> postPscExamSummery(@Header("x-api-key") String apiKey, @Field("id") int user_id, @Field("time") long time, @Field("attend_qs") int attend,
                                                     @Field("miss_qs") int miss, @Field("correct_ans") int correct, @Field("wrong_ans") int wrong, @Field("exam_id") int exam_id,
                                                     @Field("result") String result, @Field("exam_type") int exam_type , @Field("district_id") int districy_id, @Field("institute_id") int inst_id);

    /**
     * Sends exam_id and user_id as ints and parses TExamQuestResponse, the same type as
     * getPSCTodayQn.
     */
    @FormUrlEncoded
    @POST("Psc_exam/psc_exam_practice")
    Call<TExamQuestResponse> getPSCExamQn(@Header("x-api-key") String apiKey, @Field("exam_id") int exam_id,
                                          @Field("user_id") int user_id);

    /**
     * Sends subject, status, institute_id, row and user_id in that order and parses
     * CapsuleResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_capsule")
    Call<CapsuleResponse> getCapsuleQns(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                        @Field("status") int status, @Field("institute_id") int inst_id,
                                        @Field("row") int row, @Field("user_id") int user_id);

    /**
     * Sends sub_id, course_id, level_id and user_id, four adjacent ints whose order at the call
     * site decides which key each value lands under.
     */
    @FormUrlEncoded
    @POST("Question/get_videos")
    Call<VideosResponse> getVideos(@Header("x-api-key") String apiKey, @Field("sub_id") int sub_id,
                                   @Field("course_id") int course_id, @Field("level_id") int level_id, @Field("user_id") int user_id);


    /**
     * u_id is sent as id and inst_id as institute_id, followed by course_id.
     */
    @FormUrlEncoded
    @POST("Question/get_home_data")
    Call<HomeResponse> getHomeData(@Header("x-api-key") String apiKey, @Field("id") int u_id,
                                   @Field("institute_id") int inst_id , @Field("course_id") int course_id);

    /**
     * Sends row, user_id and institute_id and parses TopicDateResponse.
     */
    @FormUrlEncoded
    @POST("Learning/get_topics_date")
    Call<TopicDateResponse> learningTopicDate(@Header("x-api-key") String apiKey, @Field("row") int row, @Field("user_id") int user_id,
                                              @Field("institute_id") int institute_id);

    /**
     * Sends user_id and institute_id and parses ActiveCourseResponse.
     */
    @FormUrlEncoded
    @POST("Learning/get_active_course")
    Call<ActiveCourseResponse> activeCourse(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                            @Field("institute_id") int institute_id);

    /**
     * Sends user_id and troll_id and parses TrollsLikeResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_trolls_status")
    Call<TrollsLikeResponse> getTrollStatus(@Header("x-api-key") String apiKey, @Field("user_id") int user_id, @Field("troll_id") int troll_id);

    /**
     * instit_id is sent as institute_id. The reply type TodaysPracticeResult is shared with
     * getArticles below.
     */
    @FormUrlEncoded
    @POST("Learning/get_today_topics")
    Call<TodaysPracticeResult> getTodayTopic(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                             @Field("institute_id") int instit_id, @Field("course_id") int course_id);

    /**
     * date is a String sent as given, so its format is set by the caller, as with the date passed
     * to getStudyMaterial.
     */
    @FormUrlEncoded
    @POST("Learning/get_articles")
    Call<TodaysPracticeResult> getArticles(@Header("x-api-key") String apiKey, @Field("user_id") int user_id,
                                           @Field("institute_id") int institute_id, @Field("date") String date);

    /**
     * Sends only institute_id and parses LiveClassResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_today_link")
    Call<LiveClassResponse> getLiveClass(@Header("x-api-key") String apiKey, @Field("institute_id") int institute_id);

}
