#!/usr/bin/env python3
"""3-way merge of stubs/server/seed.json during a merge: theirs' changes over ours, key by key; lists changed on both
sides get the union of their items. Writes the file in its layout (one record a line) and git-adds it."""
import json, subprocess, sys
f = sys.argv[1] if len(sys.argv) > 1 else 'stubs/server/seed.json'
def show(i):
    r = subprocess.run(['git', 'show', f':{i}:{f}'], capture_output=True, text=True)
    try: return json.loads(r.stdout) if r.returncode == 0 and r.stdout.strip() else {}
    except ValueError: print(f"stage {i} of {f} is not valid JSON: taken as empty"); return {}
base, ours, theirs = show(1), show(2), show(3)
MISSING = object()
def merge(b, o, t):
    if t == b: return o
    if o == b: return t
    if isinstance(o, dict) and isinstance(t, dict):
        b = b if isinstance(b, dict) else {}
        out = {}
        for k in list(o.keys()) + [k for k in t.keys() if k not in o]:
            r = merge(b.get(k, MISSING), o.get(k, MISSING), t.get(k, MISSING))
            if r is not MISSING: out[k] = r
        return out
    if isinstance(o, list) and isinstance(t, list):
        seen = {json.dumps(x, sort_keys=True) for x in o}
        return o + [x for x in t if json.dumps(x, sort_keys=True) not in seen]
    if o is MISSING: return t
    if t is MISSING: return o
    print(f'seed.json: both sides changed a value, kept ours: {json.dumps(o, ensure_ascii=False)[:80]}')
    return o
m = merge(base, ours, theirs)
def dump(v, ind):
    sp = '  ' * ind
    if isinstance(v, dict) and ind < 2 and v:
        items = [f'{sp}  {json.dumps(k, ensure_ascii=False)}: {dump(x, ind + 1)}' for k, x in v.items()]
        return '{\n' + ',\n'.join(items) + f'\n{sp}}}'
    if isinstance(v, list) and v and ind <= 2:
        items = [f'{sp}  {json.dumps(x, ensure_ascii=False)}' for x in v]
        return '[\n' + ',\n'.join(items) + f'\n{sp}]'
    return json.dumps(v, ensure_ascii=False)
open(f, 'w').write(dump(m, 0) + '\n')
subprocess.run(['git', 'add', f])
print('merged', f)
