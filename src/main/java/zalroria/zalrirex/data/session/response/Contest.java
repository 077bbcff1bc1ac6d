/*
 * Serializable contest description with text content, start, end and submission deadline dates,
 * counts and status; two contests are equal when their contest IDs match.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.Date;

public class Contest implements Serializable {
    public String contestId;
    public String name;
    public String thumbnail;
    public String introduction;
    public String html;
    public String rules;
    public String prizes;
    public Date startDate;
    public Date endDate;
    public Date endDateOfSubmit;
    public Long totalRecordings;
    public Long totalUsers;
    public long maxNoOfRecordings;
    public String status;
    public String actionUrl;

    @Override
    public boolean equals(Object obj) {
        // Compares only contestId, so two copies with different counts or status still count as
        // the same contest; a null contestId equals nothing.
        return obj instanceof Contest && this.contestId != null && this.contestId.equals(((Contest)obj).contestId);
    }
}
