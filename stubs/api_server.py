# A stand-in for the app's API server: ApiService's three calls, TVs kept in memory.
import json, sys, threading
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

tvs = {}  # by android_id


def by_code(code):
    return next((tv for tv in list(tvs.values()) if tv.get("tv_qr_code") == code), {})


class Api(BaseHTTPRequestHandler):
    def do_GET(self):
        q = dict(parse_qsl(self.path.partition("?")[2]))
        if self.path.startswith("/api/tv/device?"):
            tv = tvs.get(q["android_id"])
            self.reply(success=bool(tv), data=tv)
        else:
            self.reply(verified=by_code(q["qr_code"]).get("is_verified") == "1")

    def do_POST(self):
        info = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        tv = tvs.setdefault(info["android_id"], {"id": len(tvs) + 1, "is_verified": "0"})
        tv["tv_qr_code"] = info["tv_qr_code"]
        print(info["android_id"], "shows", tv["tv_qr_code"])
        self.reply()

    def reply(self, **body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


threading.Thread(target=HTTPServer(("127.0.0.1", int(sys.argv[1])), Api).serve_forever, daemon=True).start()
for line in sys.stdin:  # a QR code typed here verifies its TV
    by_code(line.strip())["is_verified"] = "1"
