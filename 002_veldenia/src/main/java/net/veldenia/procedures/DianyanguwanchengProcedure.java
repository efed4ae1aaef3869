/*
 * Runs one refinement process kept in the player's attached variables. On each call while LianGu
 * is set, it refreshes a status effect and counts calls in lg_ke. When GuFang is 137, those calls
 * are turned into LianGuJinDu progress steps. Between 50 and 70 progress, an exact material set in
 * menu slots 3-7 sets a per-player scoreboard flag and stashes enchanted inputs into slots 13-17.
 * Without the flag, progress 70 ends in a penalty that returns slots 10-17. With it, progress 100
 * rolls for one DIANYANGU or for the same penalty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder: all state lives in the player's PLAYER_VARIABLES attachment, the scoreboard
 * and the open menu.
 */
public class DianyanguwanchengProcedure {
	/**
	 * Meant to be called repeatedly; one call adds one to lg_ke, and the menu is only read or
	 * written when the player has a MenuAccessor container open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set; every ending path below clears it, so calls after
		// an ending do nothing until LianGu is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is re-added on every call with a 10-tick duration and no ambient or
			// particles, so it lapses about 10 ticks after calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// getData returns the attachment itself, so the writes through _vars are visible
				// to the getData reads that follow.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, the mid-step checks and both endings apply only to GuFang 137; for other
			// values only the effect and the lg_ke counter run.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 137) {
				// If lg_ke is integral, the division truncates, so 39 / 20 = 1 fails and 40 / 20 =
				// 2 passes: one step per 40 calls. If lg_ke is a floating type, 30 / 20 = 1.5
				// passes: one step per 30 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						// Resetting lg_ke here makes each progress step cost the same number of
						// calls.
						VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars1.lg_ke = 0;
						_vars1.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars1.markSyncDirty();
					}
				}
				// The exact match with 100 relies on progress only ever rising by one per call.
				// Clearing GuFang and LianGu here means later calls skip the whole block.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars1.LianGuJinDu = 0;
						_vars1.GuFang = 0;
						_vars1.LianGu = false;
						_vars1.markSyncDirty();
					}
					// When the flag is not 1, reaching 100 only does the reset above, with no
					// reward, message or penalty.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Worked example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 +
						// 0.05 + 0.05 = 0.8, an 80% chance. A sum of 1.0 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is created only if the MenuAccessor menu is still open.
							// Without it, the success message, the liupai_liandao bonus and the
							// flag reset still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slot 9 is the output slot. While slot 9 still holds an earlier
								// item, the product goes to the player's inventory instead.
								ItemStack _setstack2 = new ItemStack(VeldeniaModItems.DIANYANGU.get()).copy();
								// Forces a single item, whatever count the new stack starts with.
								_setstack2.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack2);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack2);
								// Pushes the changed slot contents to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent from the server side only, so it is not shown
							// twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 3, which adds 0.003 to
								// later success chances through the formula above.
								VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars2.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars2.markSyncDirty();
							}
							{
								// Clears the mid-step flag so the next process must supply its
								// materials again. The objective is created as an integer dummy
								// first if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stashed stacks in slots 10-17 are discarded rather
							// than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Each of these eight blocks returns a copy of one stashed slot (10 to
							// 17) to the player. If the menu is not a MenuAccessor, the ternary
							// yields an empty stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// Sets the copy's count to the same count read back from the slot
								// through the helper.
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies are handed out, so
							// nothing is read after it is cleared.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu * 10 of generic damage; zhuanshu 3 deals
							// 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned from zuida_hunpo, not from its current value.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70, even if hunpo
								// was lower before.
								_vars2.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars2.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Same flag reset as on success, so both results of the roll leave
								// the flag at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-refinement materials: accepted between 50 and 70 progress when slots 3-7 hold the exact recipe
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// Skipped once the flag is 1, so the material set is taken at most once per
					// process. Each slot needs both the exact item and the exact count: slot 3 and
					// slot 7 hold 50 GUCAIYUANSHI, slot 4 holds 1 QQIANSHOUWANGLANGYAN, slot 5
					// holds 10 LANGYAN and slot 6 holds 10 GU_CAI_LEI_JI_MU.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu79 ? _menu79.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& DianyanguwanchengProcedure.getAmountInGUISlot(entity, 3) == 50)
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82 ? _menu82.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()
									&& DianyanguwanchengProcedure.getAmountInGUISlot(entity, 4) == 1)
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.LANGYAN.get()
									&& DianyanguwanchengProcedure.getAmountInGUISlot(entity, 5) == 10)
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88 ? _menu88.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get()
									&& DianyanguwanchengProcedure.getAmountInGUISlot(entity, 6) == 10)
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu91 ? _menu91.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && DianyanguwanchengProcedure.getAmountInGUISlot(entity, 7) == 50) ? 1 : 0) == 1) {
						{
							// Setting the flag to 1 lets the ending at 100 roll and stops the
							// check at 70 from failing. This happens within the same call, because
							// that check runs after this block.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// getOrThrow throws if either enchantment key is missing from the
						// registry. A nonzero level of either enchantment on the slot 3 stack
						// makes it kept.
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97 ? _menu97.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Copies the slot 3 stack before slot 3 is cleared below; the copy
								// keeps its enchantments and its count.
								ItemStack _setstack72 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101
										? _menu101.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack72.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 3));
								// Each input slot n stashes into slot n + 10, so 3 to 7 map onto
								// 13 to 17. These are among the slots the failure paths return and
								// the success path clears.
								_menu.getSlots().get(13).set(_setstack72);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same enchantment test for slot 4, whose kept stack goes to slot 14.
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu105 ? _menu105.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu107 ? _menu107.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack79 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu109
										? _menu109.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack79.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack79);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same enchantment test for slot 5, whose kept stack goes to slot 15.
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu113 ? _menu113.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu115 ? _menu115.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack86 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu117
										? _menu117.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack86.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack86);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same enchantment test for slot 6, whose kept stack goes to slot 16.
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu121 ? _menu121.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu123 ? _menu123.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack93 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125
										? _menu125.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack93.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack93);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same enchantment test for slot 7, whose kept stack goes to slot 17.
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu129 ? _menu129.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu131 ? _menu131.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack100 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu133
										? _menu133.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack100.setCount(DianyanguwanchengProcedure.getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack100);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Consumes all five inputs, so inputs without either enchantment are not
						// stashed anywhere.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Progress rises one step at a time, so this fires once as it passes 70 without
				// the flag. A matching set supplied at exactly 70 in the same call avoids it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// Same penalty as a failed roll at 100. The stacks kept in slots 10-17 go
					// back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars1.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars1.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// One loop over slots 10-17 copies each stack to the player, then empties that
					// slot. The failure branch at 100 does the same with eight unrolled blocks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset even though it is not 1 here; this creates the
						// objective and the player's entry if they are missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the process in the same way as the ending at 100.
						VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars2.LianGuJinDu = 0;
						_vars2.GuFang = 0;
						_vars2.LianGu = false;
						_vars2.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the player's score for the named objective. It returns 0 when the objective does not
	 * exist, and getOrCreatePlayerScore also creates a 0 entry for a player who has none yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the open MenuAccessor menu. It returns 0 for
	 * non-players, for other menus and for a null stack, so callers can compare counts without
	 * checking the menu type themselves.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
