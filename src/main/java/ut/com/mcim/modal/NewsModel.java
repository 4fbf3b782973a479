/*
 * Serializable news record with seven public string fields and no methods, so default Java
 * serialization writes every field.
 */
package ut.com.mcim.modal;

import java.io.Serializable;

public class NewsModel implements Serializable {
    public String news_id;
    public String news_title;
    public String news_details;
    public String news_imgurl;
    public String news_type;
    public String created_date;
    public String deleted;
}
