// Stand-in for the site. `java stubs/Site.java PORT` (0: a free one, printed) serves site.txt's
// category,title lines ten a page at /<category>/list_<n>.html, and entry i at /<category>/<i>.html.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Site {
    public static void main(String[] args) throws Exception {
        List<String> lines = Files.readAllLines(Path.of("stubs/site.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        Pattern path = Pattern.compile("/(.+)/(list_)?(\\d+)\\.html");
        server.createContext("/", exchange -> {
            Matcher m = path.matcher(exchange.getRequestURI().getPath());
            String page = "";
            if (m.matches()) {
                List<String> titles = lines.stream().filter(l -> l.startsWith(m.group(1) + ",")).map(l -> l.split(",")[1]).toList();
                int n = Integer.parseInt(m.group(3));
                for (int i = 10 * n - 10; m.group(2) != null && i >= 0 && i < Math.min(10 * n, titles.size()); i++) {
                    page += "<li><a href=\"" + i + ".html\">" + titles.get(i) + "</a>";
                }
                page = m.group(2) != null ? "<ul class=\"list\">" + page : n < titles.size() ? "<h1>" + titles.get(n) : "";
            }
            byte[] body = page.getBytes("UTF-8");
            exchange.sendResponseHeaders(page.isEmpty() ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
