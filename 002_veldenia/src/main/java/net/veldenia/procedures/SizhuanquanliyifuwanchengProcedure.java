/*
 * Advances one run of a multi-step crafting process for a player by one step per call. Counters
 * live in the synced PLAYER_VARIABLES attachment, two scoreboard scores mark the mid-run material
 * additions, and materials sit in slots of the player's open MenuAccessor menu. Each call raises
 * lg_ke and turns it into LianGuJinDu progress. It then checks, in fixed order, for completion at
 * 100, the two material windows (progress 20–40 and 50–70), and the forced endings at 40 and 70.
 * Completion rolls a chance: success fills slot 9, while failure refunds holding slots 10–17 and
 * costs health and hunpo. The first window is what fills slots 13–17 of that holding area from
 * slots 3–7.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields, so nothing is kept between calls; all state lives in the player attachment, the
 * scoreboard and the open menu.
 */
public class SizhuanquanliyifuwanchengProcedure {
	/**
	 * Returns at once on a null entity and does nothing unless LianGu is set. Menu steps run only
	 * for a Player whose containerMenu is a MenuAccessor; for other entities the counters and
	 * scores still change. Each write to PLAYER_VARIABLES is followed by markSyncDirty.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu is the on switch for a run. Every ending below clears it, so later calls stop
		// here until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-added on every call with a 10-tick duration, so the effect lasts only while calls
			// keep coming and LianGu stays set. The two false flags make it non-ambient and hide
			// it. The client side is skipped.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up by one on every call while LianGu is set, even when GuFang is not
				// 183. Only the block below ever resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All recipe logic is keyed to GuFang 183. With any other value a call only raises
			// lg_ke and refreshes the effect.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 183) {
				// Progress moves one step each time lg_ke / 20 reaches 1.5, whatever the counter's
				// numeric type. A counter of 40 gives 2 and passes, while 20 gives 1 and fails.
				// Resetting lg_ke to 0 makes the next step wait for the counter to climb again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked after the increment, so the call that reaches 100 finishes the
				// run. The reset comes first, which puts LianGuJinDu at 0 and so makes the later
				// range and equality checks in this same call (20–40, 50–70, 40, 70) all false.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both marker scores must be exactly 1, meaning both windows were met.
					// Otherwise no roll, product, refund or penalty follows, and the reset above
					// still stands.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() is in [0, 1), so the chance is the sum itself, and a sum
						// of 1 or more always succeeds. Example: liupai_liandao 100 and
						// LianGuChengGongLv 10 give 0.4 + 0.05 + 0.1 = 0.55.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. broadcastChanges sends the new contents
							// to the client.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QUANLIYIFUGUSIZHUAN.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The chat line is sent only on the server, so a call on both sides
							// shows it once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both markers go back to 0, so the next run has to meet both
								// windows again. The objective is created on demand if it doesn't
								// exist yet.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_sob == null)
									_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_sob == null)
									_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
							}
							// On success the holding slots 10–17 are emptied without a refund, so
							// whatever the first window copied there is used up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(17).set(_setstack);
								}
								{
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// Failure branch. Each holding slot 10–17 is handed back to the player
							// before the clearing at 174. Clearing first would hand back nothing.
							if (entity instanceof Player _player) {
								// The stack is read through the menu, and its count through
								// getItemInGUISlot on the same slot. The copy keeps the count
								// unchanged before it is handed to the player.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 10) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 11) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 12) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 13) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 14) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 15) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 16) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 17) : ItemStack.EMPTY).getCount());
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Empties the holding slots only after the refunds above, so the items
							// are not both given to the player and left in the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_menu.getSlots().get(17).set(_setstack);
								}
								{
									_player.containerMenu.broadcastChanges();
								}
							}
							// Penalty damage is zhuanshu × 10, so zhuanshu 3 deals 30 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not taken off its current value.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70 whatever it
								// was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both markers are cleared on failure as well, so a failed run
								// leaves no window credit behind.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_sob == null)
									_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_sob == null)
									_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
							}
						}
					}
				}
				// First window: progress 20–40 inclusive and marker 1 not yet 1. Slots 0–2 must be
				// empty (item AIR and count 0; an empty stack reports AIR). Slots 3–7 must each
				// hold exactly one of the five listed items, in that order. Example: two of an
				// item in slot 4 fails the count test, and the window stays open.
				if (getEntityScore("中途加材料1", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 0) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 1) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 2) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.CHI_MA_JUN_LI_GU.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 3) : ItemStack.EMPTY).getCount() == 1
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.QING_NIU_LAO_LI_GU.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 4) : ItemStack.EMPTY).getCount() == 1
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHI_GUI_FU_LI_GU.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 5) : ItemStack.EMPTY).getCount() == 1
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 6) : ItemStack.EMPTY).getCount() == 1
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 7) : ItemStack.EMPTY).getCount() == 1) {
					{
						// Marker 1 is set before the copying and clearing below. That stops this
						// block from firing again and lets the later checks at 40 and 100 see the
						// window as met.
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_sob == null)
							_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(1);
					}
					// Slot 3 is copied into slot 13 only if it has a nonzero level of either
					// enchantment. Each slot n from 3 to 7 maps to n + 10 the same way. The
					// registry lookups throw if either enchantment key is not registered.
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false) == true
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							{
								// The copy carries the stack's components, enchantments included.
								// Its count is 1, since the window test required exactly one item.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn ? _menuIn.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 3) : ItemStack.EMPTY).getCount());
								_menu.getSlots().get(13).set(_setstack);
							}
							{
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false) == true
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							{
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn ? _menuIn.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 4) : ItemStack.EMPTY).getCount());
								_menu.getSlots().get(14).set(_setstack);
							}
							{
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false) == true
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							{
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn ? _menuIn.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 5) : ItemStack.EMPTY).getCount());
								_menu.getSlots().get(15).set(_setstack);
							}
							{
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false) == true
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							{
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn ? _menuIn.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 6) : ItemStack.EMPTY).getCount());
								_menu.getSlots().get(16).set(_setstack);
							}
							{
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? true : false) == true
							|| ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? true : false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							{
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuIn ? _menuIn.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount((entity instanceof Player _plr ? getItemInGUISlot(_plr, 7) : ItemStack.EMPTY).getCount());
								_menu.getSlots().get(17).set(_setstack);
							}
							{
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slots 0–7 are cleared only after the copies above have read slots 3–7.
					// Reversing the order would copy empty stacks into the holding area.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(7).set(_setstack);
						}
						{
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second window: progress 50–70 inclusive and marker 2 not yet 1. Slots 0–2 must
				// each hold a full 64 of GUCAIYUANSHI, and slots 3–7 must be empty. A slot with 63
				// fails, and the window stays open.
				if (getEntityScore("中途加材料2", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 0) : ItemStack.EMPTY).getCount() == 64
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 1) : ItemStack.EMPTY).getCount() == 64
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 2) : ItemStack.EMPTY).getCount() == 64
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 3) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 4) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 5) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 6) : ItemStack.EMPTY).getCount() == 0
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (entity instanceof Player _plr ? getItemInGUISlot(_plr, 7) : ItemStack.EMPTY).getCount() == 0) {
					{
						// Marker 2 is set so this window fires once per run, and so the checks at
						// 70 and 100 count it as met.
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_sob == null)
							_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(1);
					}
					// The three stacks in slots 0–2 are used up here and nothing moves to the
					// holding slots, so a later failure refunds none of them.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_menu.getSlots().get(7).set(_setstack);
						}
						{
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Runs after the first window block in the same call. If the materials are in
				// place exactly when progress hits 40, the marker is set first and this ending is
				// skipped. Because it resets LianGuJinDu and LianGu, it fires at most once per run
				// even though progress can sit at 40 for several calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu × 10 damage, and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each slot is copied and handed to the player before it is set to EMPTY, so
					// every item is either refunded or stays in the menu, never lost between the
					// two steps.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets this named objective's score to 0 for the entity, creating the
						// objective with an integer display if it does not exist yet.
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_sob == null)
							_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
					}
					{
						// Ends the run the same way completion does. Progress 0 keeps the later 70
						// check in this call from firing, and a false LianGu stops further calls
						// at the top guard.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Counterpart of the check at 40, for the second window. The window block above
				// has already run in this call, so it gets the first chance to set marker 2.
				// Marker 1 is not looked at here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Refunds holding slots 10–17, which still hold whatever the first window
					// copied if that window was met.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _sob = _sco.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_sob == null)
							_sob = _sco.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
					}
					{
						// Resetting GuFang to 0 along with LianGu means a new run needs both
						// values set again before the GuFang 183 branch applies.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective doesn't exist. Otherwise it reads the score for the entity's
	 * scoreboard name, and getOrCreatePlayerScore adds an entry for that name if there isn't one,
	 * so even a read can create a score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _obj = _sc.getObjective(score);
		if (_obj != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
		return 0;
	}

	/**
	 * Returns the live stack in the slot, not a copy, which is why callers copy before changing a
	 * count. Returns ItemStack.EMPTY when the entity is not a Player or the open menu is not a
	 * MenuAccessor, so type checks then see AIR and counts see 0.
	 */
	private static ItemStack getItemInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
			return _menu.getSlots().get(sltid).getItem();
		return ItemStack.EMPTY;
	}
}
