package app.image.request;

import app.image.model.PageItem;
import app.network.api.Future;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class PageParseBlock extends Lambda<Future<PageItem>> implements Function1<Object, Future<PageItem>> {
    public final int page;
    public final long since;

    // Only the first page is written to the cache before it is parsed.
    @Override
    public final Future<PageItem> invoke(Object body) {
        int pageNumber;
        PageRepository pageRepository;
        if (this.since == 0 && (body instanceof JSONObject)) {
            pageRepository = PageRepository.INSTANCE;
            pageNumber = this.page;
            PageRepository.storePages(pageRepository, (JSONObject) body, pageNumber);
        }

        pageRepository = PageRepository.INSTANCE;
        return PageRepository.parsePages(pageRepository, body);
    }

    public PageParseBlock(long since, int pageNumber) {
        super(1);
        this.since = since;
        this.page = pageNumber;
    }
}
