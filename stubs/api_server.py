# A stand-in for the app's API server: ApiService's three calls, TVs kept in memory.
import json, sys, threading
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

tvs, codes = {}, {}  # by android_id and by tv_qr_code


class Api(BaseHTTPRequestHandler):
    def do_GET(self):
        q = dict(parse_qsl(self.path.partition("?")[2]))
        if self.path.startswith("/api/tv/device?"):
            tv = tvs.get(q["android_id"])
            self.reply(success=bool(tv), data=tv)
        else:
            self.reply(verified=codes.get(q["qr_code"], {}).get("is_verified") == "1")

    def do_POST(self):
        info = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        tv = tvs.setdefault(info["android_id"], {"id": len(tvs) + 1, "is_verified": "0"})
        tv["tv_qr_code"] = code = info["tv_qr_code"]
        codes[code] = tv
        print(info["android_id"], "shows", code)
        self.reply()

    def reply(self, **body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


threading.Thread(target=HTTPServer(("127.0.0.1", int(sys.argv[1])), Api).serve_forever, daemon=True).start()
for line in sys.stdin:  # a QR code typed here verifies its TV
    codes.get(line.strip(), {})["is_verified"] = "1"
