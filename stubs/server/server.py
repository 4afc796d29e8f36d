#!/usr/bin/env python3
"""Stand-in for the news API servers and the Twitter timeline API, which can't be had here.

Usage: server.py PORT DATA_DIR

Answers a GET for http://HOST/PATH[?QUERY] with the file DATA_DIR/HOST/PATH[?QUERY], else
DATA_DIR/HOST/PATH, and 404 when there is none. It takes the proxy form of a request (the whole
address on the request line), so the app reaches it with http.proxyHost/http.proxyPort set to
this machine, and the plain form with a Host header.
"""
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        host = url.netloc or self.headers.get("Host", "")
        base = os.path.join(DATA, host.split(":")[0], url.path.lstrip("/"))
        names = [base + "?" + url.query, base] if url.query else [base]
        for name in names:
            if os.path.isfile(name):
                with open(name, "rb") as f:
                    body = f.read()
                self.send_response(200)
                self.send_header("Content-Type", "application/json; charset=utf-8")
                self.send_header("Content-Length", str(len(body)))
                self.end_headers()
                self.wfile.write(body)
                return
        self.send_error(404)


if __name__ == "__main__":
    DATA = os.path.abspath(sys.argv[2])
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
