/*
 * Handles one interaction for a quest marked by the value 14 in the player's five quest slots,
 * renwu1 to renwu5, which live in the attached VeldeniaModVariables player data. Holding
 * SHI_NIAN_SHOU_GU in the main hand turns the quest in. One such item is taken, chat messages are
 * sent, and players with daode of zero or more get an even chance at a delayed batch of items. A
 * scoreboard value is then set, the first slot holding 14 is cleared, and nearby Renwunoc14Entity
 * instances are removed. Without that item and with no slot at 14, the counter rwdh decides
 * between advancing one step and accepting the quest into the first free slot, where the player's
 * position is also stored on per-slot scoreboard objectives; any other case only sends a chat
 * message.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.Renwunoc14Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Rw14DProcedure {
	/**
	 * x, y and z are used only as the centre of the entity search in the turn-in branch.
	 * Everything else is read from the acting entity and its attached player variables, and world
	 * only supplies the entity query.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attached data, inventory or scoreboard is
		// touched.
		if (entity == null)
			return;
		// Entities that are not a LivingEntity are tested against ItemStack.EMPTY, whose item is
		// never SHI_NIAN_SHOU_GU, so they always fall through to the acceptance checks below. Only
		// the main hand counts: the same item in the off hand or elsewhere in the inventory does
		// not start the turn-in.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_NIAN_SHOU_GU.get()) {
			if (entity instanceof Player _player) {
				// The held stack is used only for its item type in the predicate below.
				ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY);
				// With a count of 1, clearOrCountMatchingItems removes a single item of that type
				// from the first matching slot it finds in the inventory or crafting grid, which
				// need not be the held slot. The predicate compares item types only, so any data
				// on the stack is ignored.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// Every chat message in this method is guarded so it is sent only when the player's
			// level is not client side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5DF2\u5B8C\u6210\u4EFB\u52A1\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB"), false);
			// The daode test splits at zero. Zero itself takes the chance roll below, while any
			// negative value gets only a different message and no items. Either way the quest
			// counts as finished, because the score and slot reset after this block run
			// regardless.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode >= 0) {
				// Mth.nextInt is inclusive at both ends, so a freshly created RandomSource yields
				// 1 or 2 with equal chance. A roll of 1 sends a message and gives nothing; a roll
				// of 2 schedules the reward batch.
				if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u91D1\u9706\u5CB3\uFF1A\u6B64\u5B50\u4ECD\u9700\u78E8\u7EC3\u3002"), false);
				} else {
					// The rewards are handed out from work queued through
					// VeldeniaMod.queueServerWork with a delay argument of 10. The message after
					// this call is issued right away in the current call. The lambda captures
					// entity and checks again that it is a Player before each gift.
					VeldeniaMod.queueServerWork(10, () -> {
						if (entity instanceof Player _player) {
							// Each of the twenty-one blocks in this lambda builds a fresh one-item
							// stack and passes it to ItemHandlerHelper.giveItemToPlayer, which
							// drops whatever does not fit. Repeated types are given by separate
							// calls: WEI_LIAN_HUA_HUANG_JIN_SHE_LI_GU twice,
							// XINDEJINDAODASHIWEICANWU twice, XINDEJINDAOZHUNDASIHIWEICANWU three
							// times and XINDEJINDAOPUTONGWEICANWU four times.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIN_JING_GU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_JIN_SHE_LI_GU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HUANG_JIN_SHE_LI_GU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAGANGJINGTIEGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUJINGTIEPIGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAGUTONGPIGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAGUANGJINGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJINLVYIGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOZHUNZONGSHIWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJINFENGSONGSHUANGGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAODASHIWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAODASHIWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJINLONGGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAHUANGJINGU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get()).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					});
					// This message goes out in the same call that rolled 2, as soon as the reward
					// work has been queued.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u91D1\u9706\u5CB3\uFF1A\u4E0D\u9519\uFF01\u5C0F\u53CB\u8FD9\u4F20\u627F\u975E\u4F60\u83AB\u5C5E\uFF01"), false);
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode < 0) {
				// Only negative daode reaches here, because the test above already took every
				// value of zero or more.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u91D1\u9706\u5CB3\uFF1A\u9B54\u9053\u8D3C\u5B50\u4E5F\u914D\u7EE7\u627F\u6211\u7684\u4F20\u627F\uFF1F"), false);
			}
			{
				// The turn-in is recorded on an objective looked up by name and created on first
				// use as a dummy integer objective, so a world without it gains one here.
				Scoreboard _sco = entity.level().getScoreboard();
				Objective _sc = _sco.getObjective("\u91D1\u950B\u95EE\u9053");
				if (_sc == null) {
					_sc = _sco.addObjective("\u91D1\u950B\u95EE\u9053", ObjectiveCriteria.DUMMY, Component.literal("\u91D1\u950B\u95EE\u9053"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is set to 4, overwriting any earlier value rather than adding to it.
				// The holder is built from the scoreboard name only, so the entry is keyed by that
				// name.
				_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set(4);
			}
			// Only the first slot, in order renwu1 to renwu5, that holds 14 is cleared back to 0,
			// which frees it for a later acceptance. For example, slots 3, 14, 14, 0, 0 become 3,
			// 0, 14, 0, 0. If no slot holds 14, nothing changes here, yet the item removal,
			// messages, rewards and score above have already been applied.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 0;
					// markSyncDirty follows every write to the player variables so the changed
					// values are flagged for syncing.
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 0;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 14) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 0;
					_vars.markSyncDirty();
				}
			}
			// The search box is the single point x, y, z grown by 2 on every side, giving a 4 by 4
			// by 4 cube. The entities are sorted nearest first by squared distance to that point,
			// and each one in the list is visited.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(2), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
				// Entities whose display name text equals the player's are skipped. Of the rest,
				// every Renwunoc14Entity in the box is removed, not just the nearest.
				if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && entityiterator instanceof Renwunoc14Entity) {
					// discard runs only when the entity's level is not client side.
					if (!entityiterator.level().isClientSide())
						entityiterator.discard();
				}
			}
			// Closing the player's open container is the last step of the turn-in.
			if (entity instanceof Player _player)
				_player.closeContainer();
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh >= 1) {
			// This branch needs every slot to differ from 14 and rwdh to be at least 1. The
			// container is closed before any slot is checked, so it also closes when all slots
			// turn out to be taken.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// Slots are tried in order and the first one equal to 0 receives 14; any other nonzero
			// value counts as taken. For example, slots 0, 0, 5, 0, 0 place the quest in renwu1,
			// while 7, 0, 0, 0, 0 place it in renwu2.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu1 = 14;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					// Three objectives per slot hold the player's position at acceptance time,
					// each created as a dummy integer objective if absent. The slot digit and the
					// axis letter in the name keep slot 1's coordinates apart from the other
					// slots'.
					Objective _sc = _sco.getObjective("\u4EFB\u52A11\u5750\u6807X");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A11\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					// The (int) cast truncates toward zero rather than flooring, so an X of 12.9
					// is stored as 12 and -3.7 as -3. A negative fractional coordinate is
					// therefore recorded one block nearer zero than the block the player stands
					// in.
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getX()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A11\u5750\u6807Y");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A11\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getY()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A11\u5750\u6807Z");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A11\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A11\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getZ()));
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 0) {
				// The same accept message is sent for every slot; these branches differ only in
				// which slot receives 14 and which objective names hold the position.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu2 = 14;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A12\u5750\u6807X");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A12\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getX()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A12\u5750\u6807Y");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A12\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getY()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A12\u5750\u6807Z");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A12\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A12\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getZ()));
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu3 = 14;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A13\u5750\u6807X");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A13\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getX()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A13\u5750\u6807Y");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A13\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getY()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A13\u5750\u6807Z");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A13\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A13\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getZ()));
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu4 = 14;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A14\u5750\u6807X");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A14\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getX()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A14\u5750\u6807Y");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A14\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getY()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A14\u5750\u6807Z");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A14\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A14\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getZ()));
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 == 0) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5DF2\u63A5\u53D6\u4EFB\u52A1\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB"), false);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.renwu5 = 14;
					_vars.markSyncDirty();
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A15\u5750\u6807X");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A15\u5750\u6807X", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807X"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getX()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A15\u5750\u6807Y");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A15\u5750\u6807Y", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Y"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getY()));
				}
				{
					Scoreboard _sco = entity.level().getScoreboard();
					Objective _sc = _sco.getObjective("\u4EFB\u52A15\u5750\u6807Z");
					if (_sc == null) {
						_sc = _sco.addObjective("\u4EFB\u52A15\u5750\u6807Z", ObjectiveCriteria.DUMMY, Component.literal("\u4EFB\u52A15\u5750\u6807Z"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc).set((int) (entity.getZ()));
				}
			} else {
				// Reached when every slot is nonzero and none holds 14, for example 3, 5, 9, 2, 1.
				// Nothing is stored and only a message is sent, after the container was already
				// closed above.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u4EFB\u52A1\u5DF2\u63A5\u6EE1\uFF01\u8BF7\u5148\u5B8C\u6210\u4E4B\u524D\u63A5\u53D6\u7684\u4EFB\u52A1\uFF01"), false);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu4 != 14
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu5 != 14 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh <= 1) {
			{
				// Reached only when no slot holds 14 and rwdh is below 1, because any value of 1
				// or more was taken by the branch above. rwdh rises by one, for example from 0 to
				// 1, so the next call in the same state accepts the quest instead. No message is
				// sent and no container is closed on this step.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.rwdh = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwdh + 1;
				_vars.markSyncDirty();
			}
		} else {
			// Reached when the main hand does not hold SHI_NIAN_SHOU_GU and some slot already
			// holds 14. Once no slot holds 14, the two branches above between them take any rwdh
			// that is at least 1 or at most 1. Only a message is sent, and no variables change.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u4F60\u5DF2\u63A5\u53D6\u6B64\u4EFB\u52A1\uFF01\u8BF7\u5148\u5B8C\u6210\uFF01"), false);
		}
	}
}
