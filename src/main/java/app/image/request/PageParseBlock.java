/*
 * Turns one response body into a page result for PageRepository.fetchPagesRemote, which creates an
 * instance per request with that request's since value and parent code and hands it to
 * ApiClient.request.
 */
package app.image.request;

import app.image.model.PageItem;
import app.network.api.Future;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class PageParseBlock extends Lambda<Future<PageItem>> implements Function1<Object, Future<PageItem>> {
    public final int parentCode;
    public final long since;

    // Only the first page is written to the cache before it is parsed.
    @Override
    public final Future<PageItem> invoke(Object body) {
        PageRepository pageRepository;
        // A since of 0 marks the first page; a body that is not a JSONObject skips caching and
        // still reaches parsePages, which then returns a Future with nothing set.
        if (this.since == 0 && (body instanceof JSONObject)) {
            pageRepository = PageRepository.INSTANCE;
            PageRepository.storePages(pageRepository, (JSONObject) body, this.parentCode);
        }

        pageRepository = PageRepository.INSTANCE;
        return PageRepository.parsePages(pageRepository, body);
    }

    public PageParseBlock(long since, int parentCode) {
        super(1);
        this.since = since;
        this.parentCode = parentCode;
    }
}
